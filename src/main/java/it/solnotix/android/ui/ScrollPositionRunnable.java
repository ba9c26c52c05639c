package it.solnotix.android.ui;

class ScrollPositionRunnable implements Runnable {
	
	final MainActivity activity;
	final int position;

	ScrollPositionRunnable(MainActivity activity, int position) {
		super();
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		// scroll animation
		// Odd offsets are skipped. The offset is taken from the main page, one page width in.
		// 0.004166667 is about 1/240, so a scroll of 240 sets background position 1.
		if(position % 2 == 0 ) {
			activity.pager.scrollTo(activity.pager.getWidth() + position, 0);
			float pos = 0.004166667f * position;
			activity.animatedBackground.setPosition(pos);
		}
	}

}
