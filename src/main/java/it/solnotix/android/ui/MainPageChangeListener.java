/*
 * Passes pager scroll events to the activity's animated background, moving it and fading the
 * blurred image as the pager slides.
 */
package it.solnotix.android.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import it.app3.android.dialogs.ViewAlphaHelper;

class MainPageChangeListener implements OnPageChangeListener {

	
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		activity.animatedBackground.onScrollStateChanged();
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.animatedBackground.onScrolled();
		// On page 0, an offset of 0.25 gives absolute 0.75: the background moves to -0.75 and the
		// blur alpha becomes 0.75. The blur fades out as page 1 slides in.
		if(position == 0) {
			// get image position
			float absolute = 1f - positionOffset;
			// send it to the background
			activity.animatedBackground.setPosition(-absolute);
			ViewAlphaHelper.setViewAlpha(activity.blurImageView, absolute);
		} else {
			// get image position
			float absolute = position - 1f + positionOffset;
			// send it to the background
			activity.animatedBackground.setPosition(absolute);
			// Past page 0, position 1 with offset 0.5 gives 0.5. Both the background position and
			// the blur grow again as the pager moves right of page 1.
			ViewAlphaHelper.setViewAlpha(activity.blurImageView, absolute);
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

}
