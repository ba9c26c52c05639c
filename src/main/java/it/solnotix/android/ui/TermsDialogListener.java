/*
 * Answer handler for the terms dialog: decline unchecks the registration checkbox, undoing
 * acceptance, while any other button leaves it checked.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class TermsDialogListener implements DialogInterface.OnClickListener {
	final RegistrationTermsListener registrationListener;
	
	TermsDialogListener(RegistrationTermsListener registrationListener){
		this.registrationListener = registrationListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		if (which == DialogInterface.BUTTON_NEGATIVE){
			
			registrationListener.checkBox.setChecked(false);
		}
	}
}
