/*
 * Success handler for the installation request on the splash screen: it ignores the returned
 * Installation and moves on by calling ensureCurrentEvent.
 */
package it.solnotix.android.ui;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.model.Installation;

class SplashInstallationCallback implements SuccessListener {
	
	final SplashActivity activity;
	
	SplashInstallationCallback(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		handleInstallation((Installation) destination, fromCache);
	}

	
	public void handleInstallation(Installation installation, boolean fromCache){

		activity.ensureCurrentEvent();
	}
}
