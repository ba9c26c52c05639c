/*
 * Confirmation dialog listener that registers the held code only on the positive button; the other
 * buttons do nothing.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class RegisterToEventConfirmDialogClick implements DialogInterface.OnClickListener {
	final RegisterToEventActivity activity;
	final String meCode;
	
	RegisterToEventConfirmDialogClick(RegisterToEventActivity a, String c) {
		activity = a;
		meCode = c;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			activity.registerToEvent(meCode);
	}
}
