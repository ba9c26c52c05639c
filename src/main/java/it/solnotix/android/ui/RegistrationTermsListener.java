/*
 * Terms checkbox listener: when a click leaves the box checked it shows the terms web page with
 * accept and decline buttons; unchecking opens nothing.
 */
package it.solnotix.android.ui;

import android.view.View;
import android.widget.CheckBox;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class RegistrationTermsListener implements View.OnClickListener {
	final RegistrationActivity activity;
	final CheckBox checkBox;
	
	RegistrationTermsListener(RegistrationActivity activity, CheckBox checkBox){
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {

		// isChecked already holds the new state, since a CheckBox toggles before its click
		// listener runs.
		if (checkBox.isChecked()) {
			
			Dialogs.showWebDialog(activity, activity.getString(StringIds.terms), activity.getString(StringIds.terms_link),
					activity.getString(StringIds.accept), activity.getString(StringIds.decline), new TermsDialogListener(this));
		}
	}
	

}
