/*
 * Back button of SettingsActivity, forwarding to the activity's onBackPressed.
 */
package it.solnotix.android.ui;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsBackListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.onBackPressed();
	}

}
