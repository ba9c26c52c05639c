/*
 * Runnable that writes AppCache's sent and received counters as decimal text into the fragment's
 * two counter views. It touches views, so it belongs on the UI thread while the fragment still has
 * a view.
 */
package it.solnotix.android.ui;

import android.widget.TextView;

import it.solnotix.android.AppCache;
import it.solnotix.android.ViewIds;

class MainFragmentCounterUpdater implements Runnable {
	final MainFragment fragment;

	MainFragmentCounterUpdater(MainFragment f) {
		fragment = f;
	}

	@Override
	public void run() {
		TextView sentTextView = (TextView) fragment.getView().findViewById(ViewIds.metoo_out_textview);
		sentTextView.setText(Integer.toString(AppCache.getSentCounter()));

		TextView receivedTextView = (TextView) fragment.getView().findViewById(ViewIds.metoo_in_textview);
		receivedTextView.setText(Integer.toString(AppCache.getReceivedCounter()));
	}
}
