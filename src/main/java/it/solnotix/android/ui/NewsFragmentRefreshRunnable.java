/*
 * Runnable that tells the adapter its data changed, then updates the empty-list view.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.ViewIds;

class NewsFragmentRefreshRunnable implements Runnable {
	final NewsFragmentLoadCallback callback;

	NewsFragmentRefreshRunnable(NewsFragmentLoadCallback c) {
		callback = c;
	}

	@Override
	public void run() {
		callback.fragment.adapter.notifyDataSetChanged();
		View emptyView = callback.fragment.getView().findViewById(ViewIds.empty_list);
		// The empty view is visible only when the adapter has no items; otherwise it is GONE and
		// frees its layout space.
		emptyView.setVisibility(callback.fragment.adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
