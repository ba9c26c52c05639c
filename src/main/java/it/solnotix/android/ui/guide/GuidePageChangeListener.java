/*
 * Keeps the guide's back and next buttons in step with the selected page. Scroll callbacks are
 * ignored.
 */
package it.solnotix.android.ui.guide;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Updates the back and next buttons when a page is selected.
 */
class GuidePageChangeListener implements OnPageChangeListener {

	final GuideActivity activity;
	
	GuidePageChangeListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int page) {
		// Back is hidden only on the first page.
		if(page == 0) {
			activity.updateBackButton(false);
		} else {
			activity.updateBackButton(true);
		}
		// Next is hidden only on the last page. With the five pages GuideActivity adds, that is
		// page 4.
		if(page == activity.adapter.getCount() - 1) {
			activity.updateNextButton(false);
		} else {
			activity.updateNextButton(true);
		}		
	}

}
