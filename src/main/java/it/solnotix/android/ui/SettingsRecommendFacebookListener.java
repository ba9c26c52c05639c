/*
 * A click listener that forwards every click to the settings activity's Facebook login; it keeps
 * the activity it was built with.
 */
package it.solnotix.android.ui;

import android.view.View;

class SettingsRecommendFacebookListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsRecommendFacebookListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only delegates. The click starts loginFacebook on the activity.
		activity.loginFacebook();
	}

}
