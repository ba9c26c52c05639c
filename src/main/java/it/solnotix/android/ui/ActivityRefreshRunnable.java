package it.solnotix.android.ui;

/**
 * Restarts the activity's background work each time it runs.
 */
class ActivityRefreshRunnable implements Runnable {
	
	final MainActivity activity;

	ActivityRefreshRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startBackgroundWork();
	}

}
