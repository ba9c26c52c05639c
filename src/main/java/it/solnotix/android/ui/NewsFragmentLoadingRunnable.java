/*
 * Runnable that swaps the visibility of the fragment's loading bar and news list. Any failure,
 * such as a fragment without a view, is printed and ignored.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.ViewIds;

class NewsFragmentLoadingRunnable implements Runnable {
	final NewsFragment fragment; 
	final boolean loading;
	
	NewsFragmentLoadingRunnable(NewsFragment f, boolean loading) {
		fragment = f;
		this.loading = loading;
	}
	
	@Override
	public void run() {
		try {
			// true hides the loading bar and shows the list; false does the reverse.
			if (loading) {
				fragment.getView().findViewById(ViewIds.loading_bar).setVisibility(View.INVISIBLE);
				fragment.getView().findViewById(ViewIds.news_listview).setVisibility(View.VISIBLE);
			}
			else{
				fragment.getView().findViewById(ViewIds.loading_bar).setVisibility(View.VISIBLE);
				fragment.getView().findViewById(ViewIds.news_listview).setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
