/*
 * Error listener that closes the progress dialog and moves the activity to its main screen
 * whatever the error was, showing no message.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;

class RegisterToEventFailureCallback implements ErrorListener {
	final RegisterToEventActivity activity;
	final ProgressDialog dialog;

	RegisterToEventFailureCallback(RegisterToEventActivity a, ProgressDialog d) {
		activity = a;
		dialog = d;
	}

	@Override
	public void onError(BlowFishError error) {
		dialog.dismiss();
		activity.goToMain();
	}
}
