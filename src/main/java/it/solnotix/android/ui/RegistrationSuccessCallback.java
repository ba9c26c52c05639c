/*
 * Success handler for registration: it dismisses the progress dialog, logs the registration with
 * the username given at construction, opens MainActivity and finishes both RegistrationActivity
 * and the activity before it.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.model.Player;

class RegistrationSuccessCallback implements SuccessListener {
	
	final RegistrationActivity activity;
	final ProgressDialog dialog;
	final String username;
	
	RegistrationSuccessCallback(RegistrationActivity activity, ProgressDialog dialog, String username){
		this.activity = activity;
		this.dialog = dialog;
		this.username = username;
	}

	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		// The returned Player is cast but not used further; only the username feeds analytics.
		handlePlayer((Player) destination, fromCache);
	}
	
	public void handlePlayer(Player player, boolean fromCache){

		dialog.dismiss();
		AnalyticsTracker.trackRegistration(activity, username);
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
		activity.finishPreviousActivity();
	}
	
}
