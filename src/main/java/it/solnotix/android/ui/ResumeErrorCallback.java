/*
 * Error callback for resuming from a match. It closes the progress dialog shown for the request
 * and alerts the user with the resume error message.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class ResumeErrorCallback implements ErrorListener {
	
	final MainActivity activity;
	final ProgressDialog dialog;

	ResumeErrorCallback(MainActivity activity, ProgressDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(BlowFishError error) {
		// The dialog is dismissed here on failure, as ResumeSuccessCallback does on success, so it
		// closes whatever the outcome.
		dialog.dismiss();
		Dialogs.showAlert(activity, activity.getString(StringIds.resume_from_match_error), null);
	}

}
