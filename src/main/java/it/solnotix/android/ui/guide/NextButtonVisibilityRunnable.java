/*
 * Runnable that shows or hides the guide's next button by the flag fixed at construction.
 * GuideActivity.updateNextButton posts it through UiThread.
 */
package it.solnotix.android.ui.guide;

import android.view.View;

import it.solnotix.android.ViewIds;

/**
 * Shows/hides the next button.
 */
class NextButtonVisibilityRunnable implements Runnable {
	
	final GuideActivity activity;
	final boolean visible;
	
	NextButtonVisibilityRunnable(GuideActivity activity,
			boolean visible) {
		super();
		this.activity = activity;
		this.visible = visible;
	}
	
	@Override
	public void run() {
		if(visible) {
			activity.findViewById(ViewIds.next_imagebutton).setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the button's space, so the layout does not shift on the last page.
			activity.findViewById(ViewIds.next_imagebutton).setVisibility(View.INVISIBLE);
		}
	}

}
