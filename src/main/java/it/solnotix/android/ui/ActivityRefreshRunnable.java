package it.solnotix.android.ui;

/**
 * Starts the pager animation each time it runs.
 */
class ActivityRefreshRunnable implements Runnable {
	
	final MainActivity activity;

	ActivityRefreshRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startPagerAnimation();
	}

}
