/*
 * Runnable that hides the activity's match layout each time it runs.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.ViewIds;

class HideMatchRunnable implements Runnable{

	final MainActivity activity;
	
	HideMatchRunnable(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {

		// GONE, unlike INVISIBLE, also frees the space the layout took.
		activity.findViewById(ViewIds.match_layout).setVisibility(View.GONE);
	}
	
}
