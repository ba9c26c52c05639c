/*
 * Dialog button listener that finishes the RegistrationActivity whichever button was pressed.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class RegistrationBackDialogClick implements DialogInterface.OnClickListener {
	final RegistrationActivity activity;
	
	RegistrationBackDialogClick(RegistrationActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
