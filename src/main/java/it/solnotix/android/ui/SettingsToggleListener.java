/*
 * Notifications toggle: each click flips the stored preference, then applies it through
 * SolnoTix.updateNotifications and refreshes the settings row, in that order.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.SolnoTix;
import it.solnotix.android.PreferencesHelper;

class SettingsToggleListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsToggleListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		PreferencesHelper.setReceiveNotif(!PreferencesHelper.getReceiveNotif());
		SolnoTix.updateNotifications(activity);
		activity.refreshNotificationsSetting();
	}

}
