package it.solnotix.android.ui;

import android.widget.TextView;

import it.solnotix.android.AppCache;
import it.solnotix.android.ViewIds;

class MainFragmentCounterUpdater implements Runnable {
	final MainFragment fragment;

	MainFragmentCounterUpdater(MainFragment f) {
		fragment = f;
	}

	/**
	 * Reads both counters from AppCache. It touches views, so it must run on the UI thread while
	 * the fragment still has a view.
	 */
	@Override
	public void run() {
		TextView textViewLeft = (TextView) fragment.getView().findViewById(ViewIds.metoo_out_textview);
		textViewLeft.setText(Integer.toString(AppCache.getFirstCounter()));

		TextView textViewRight = (TextView) fragment.getView().findViewById(ViewIds.metoo_in_textview);
		textViewRight.setText(Integer.toString(AppCache.getSecondCounter()));
	}
}
