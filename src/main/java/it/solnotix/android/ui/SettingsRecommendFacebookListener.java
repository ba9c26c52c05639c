package it.solnotix.android.ui;

import android.view.View;

class SettingsClearListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsClearListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only delegates. The click starts loginFacebook on the activity.
		activity.loginFacebook();
	}

}
