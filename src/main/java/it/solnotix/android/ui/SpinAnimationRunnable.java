/*
 * Runnable that sweeps the pager scroll offset from 0 up to 239, down to -239 and back to -1. It
 * pauses 2 ms per step, blocking its thread for about 1.9 seconds.
 */
package it.solnotix.android.ui;

class SpinAnimationRunnable implements Runnable {

	final MainActivity activity;

	SpinAnimationRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < 240; i++) {
			activity.scrollPager(i);
			try {
				// An interrupt only cuts the current pause short. The sweep continues.
				Thread.sleep(2);
			} catch (InterruptedException e) {
			}
		}
		for (int i = 240; i > -240; i--) {
			activity.scrollPager(i);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
			}
		}
		for (int i = -240; i < 0; i++) {
			activity.scrollPager(i);
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
			}
		}
	}

}
