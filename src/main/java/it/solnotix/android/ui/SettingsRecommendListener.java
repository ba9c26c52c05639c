/*
 * A click listener that forwards every click to the settings activity's recommend action, using
 * the activity passed in.
 */
package it.solnotix.android.ui;

import android.view.View;

class SettingsRecommendListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsRecommendListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only delegates. All work happens in recommendToFriend on the activity.
		activity.recommendToFriend();
	}

}
