package it.solnotix.android.ui.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import it.app3.android.ut.adapter.FragmentListAdapter;
import it.app3.android.dialogs.UiThread;
import it.solnotix.android.DrawableResources;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.ui.BaseActivity;
import it.solnotix.android.widget.AnimatedBackground;

/**
 * Activity that shows the guide to the user.
 */
public class GuideActivity extends BaseActivity {

	/**
	 * Holds the five guide pages. Its count bounds nextPage and the last-page check in
	 * GuidePageChangeListener.
	 */
	protected FragmentListAdapter adapter;
	
	/**
	 * Moves to the previous page.
	 */
	public void previousPage() {
		ViewPager pager = (ViewPager) findViewById(ViewIds.pager);
		int current = pager.getCurrentItem();
		// Does nothing on the first page.
		if(current > 0) {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
		
	}
	
	/**
	 * Shows or hides the back button based on the specified value
	 * @param visible Whether the back button should be visible or not
	 */
	public void updateBackButton(boolean visible) {
		// Posted to the UI thread, so it may be called from any thread.
		UiThread.runOnUiThread(this, new BackButtonVisibilityRunnable(this, visible));
	}
	
	
	/**
	 * Moves to the next page.
	 */
	public void nextPage() {
		ViewPager pager = (ViewPager) findViewById(ViewIds.pager);
		int current = pager.getCurrentItem();
		// Stops at the last page; with five pages, index 4 is the last.
		if(current < adapter.getCount() - 1) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		}
	}
	
	/**
	 * Shows or hides the next button based on the specified value
	 * @param visible Whether the next button should be visible or not
	 */
	public void updateNextButton(boolean visible) {
		UiThread.runOnUiThread(this, new NextButtonVisibilityRunnable(this, visible));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_guide);
		
		AnimatedBackground bg = (AnimatedBackground) findViewById(ViewIds.animated_bg);
		
		bg.addBackground(DrawableResources.bg1);
		bg.addBackground(DrawableResources.bg2);
		bg.addBackground(DrawableResources.bg3);
		
		ViewPager pager = (ViewPager) findViewById(ViewIds.pager);
		adapter = new FragmentListAdapter(getSupportFragmentManager());
		
		adapter.addFragment(GuideFragment.newInstance(StringIds.guide_1, DrawableResources.logo_white));
		adapter.addFragment(GuideFragment.newInstance(StringIds.guide_2, DrawableResources.logo_white));
		adapter.addFragment(GuideFragment.newInstance(StringIds.guide_3, DrawableResources.logo_white));
		adapter.addFragment(GuideFragment.newInstance(StringIds.guide_4, DrawableResources.logo_white));
		// The last page uses LastGuideFragment, which carries the finish button that leads to
		// login.
		adapter.addFragment(LastGuideFragment.newInstance(StringIds.guide_5, DrawableResources.logo_white));
		
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
		
		findViewById(ViewIds.back_imagebutton).setOnClickListener(new BackClickListener(this));
		findViewById(ViewIds.next_imagebutton).setOnClickListener(new NextClickListener(this));
		// The pager opens on page 0, so the back button starts hidden. The next button keeps its
		// layout state.
		updateBackButton(false);
		
	}
	
	
}
