/*
 * Click listener that ties the guide's back button to GuideActivity.previousPage, which does
 * nothing on the first page.
 */
package it.solnotix.android.ui.guide;

import android.view.View;

/**
 * Moves to the previous page.
 */
class BackClickListener implements View.OnClickListener {
	
	final GuideActivity activity;

	BackClickListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.previousPage();
	}

}
