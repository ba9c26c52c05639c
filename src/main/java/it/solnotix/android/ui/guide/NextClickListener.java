/*
 * Click listener that ties the guide's next button to GuideActivity.nextPage, which does nothing
 * on the last page.
 */
package it.solnotix.android.ui.guide;

import android.view.View;

/**
 * Moves to the next page.
 */
class NextClickListener implements View.OnClickListener {
	
	final GuideActivity activity;

	NextClickListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nextPage();
	}

}
