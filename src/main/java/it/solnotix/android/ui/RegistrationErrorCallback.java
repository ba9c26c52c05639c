/*
 * Error handler for the registration request: any failure, whatever its kind or status, closes the
 * progress dialog and shows the single registration_error alert.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class RegistrationErrorCallback implements ErrorListener {
	
	final RegistrationActivity activity;
	final ProgressDialog dialog;
	
	RegistrationErrorCallback(RegistrationActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onError(BlowFishError error) {

		dialog.dismiss();
		Dialogs.showAlert(activity, activity.getString(StringIds.registration_error), null);				
	}

}
