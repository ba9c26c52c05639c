/*
 * Answer handler for the not-logged-in question: only the positive button opens
 * RegistrationActivity, on top of FacebookLoginActivity; any other button does nothing here.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;
import android.content.Intent;

class FacebookLoginNotLoggedDialogListener implements DialogInterface.OnClickListener {
	final FacebookLoginNotLoggedListener parent;
	
	FacebookLoginNotLoggedDialogListener(FacebookLoginNotLoggedListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE){
			
			parent.activity.startActivity(new Intent(parent.activity, RegistrationActivity.class));
		}
	}
}
