/*
 * Error listener for a code registration: it closes the progress dialog and turns the failure into
 * an alert.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.StatusCodeError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

import org.apache.http.HttpStatus;

class RegisterToEventErrorCallback implements ErrorListener {
	final RegisterToEventActivity activity;
	final ProgressDialog dialog;

	RegisterToEventErrorCallback(RegisterToEventActivity a, ProgressDialog d) {
		activity = a;
		dialog = d;
	}

	@Override
	public void onError(BlowFishError error) {
		dialog.dismiss();

		// Only HTTP status errors get a specific message: 404 means the code is inactive, 406 that
		// it is disabled and 409 that it is already used.
		if (error instanceof StatusCodeError) {
			int code = ((StatusCodeError) error).getStatusCode();

			if (code == HttpStatus.SC_NOT_FOUND) {
				Dialogs.showAlert(activity, activity.getString(StringIds.mecode_inactive_error), null);
				// Each matched status returns at once, so only one alert appears.
				return;
			} else if (code == HttpStatus.SC_NOT_ACCEPTABLE) {
				Dialogs.showAlert(activity, activity.getString(StringIds.mecode_disabled_error), null);
				return;
			} else if (code == HttpStatus.SC_CONFLICT) {
				Dialogs.showAlert(activity, activity.getString(StringIds.mecode_already_used_error), null);
				return;
			}
		}

		// Any other status, and any error that is not a StatusCodeError, falls through to this
		// generic registration error.
		Dialogs.showAlert(activity, activity.getString(StringIds.register_mecode_error), null);
	}
}
