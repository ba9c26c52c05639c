/*
 * Sets the splash activity's launched flag, which ends SplashRouteRunnable's wait loop.
 */
package it.solnotix.android.ui;

class SplashReadyRunnable implements Runnable {

	final SplashActivity activity;
	
	SplashReadyRunnable(SplashActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {

		activity.launched.set(true);
	}
}
