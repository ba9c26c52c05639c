/*
 * Success listener for the counters load: it closes the progress dialog and moves the activity to
 * its main screen, whatever counters arrived.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.model.Counters;

class RegisterToEventCountersCallback implements SuccessListener {
	final RegisterToEventActivity activity;
	final ProgressDialog dialog;

	RegisterToEventCountersCallback(RegisterToEventActivity a, ProgressDialog d) {
		activity = a;
		dialog = d;
	}

	public void onCountersLoaded(Counters c, boolean isFromCache) {
		// The dialog is dismissed first so it does not outlive the screen change.
		dialog.dismiss();
		activity.goToMain();
	}

	@Override
	public void onSuccess(Object counters, boolean isFromCache) {
		onCountersLoaded((Counters) counters, isFromCache);
	}
}
