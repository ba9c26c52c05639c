/*
 * Result of a Facebook share started from SettingsActivity: success shows fb_post_success and
 * failure shows fb_post_error, each as an alert with no button listener.
 */
package it.solnotix.android.ui;

import it.app3.android.facebook.ShareListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class SettingsFacebookPostCallback implements ShareListener {

	final SettingsActivity activity;
	
	SettingsFacebookPostCallback(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess() {

		Dialogs.showAlert(
				activity, 
				activity.getString(StringIds.fb_post_success), 
				null);
	}

	@Override
	public void onFailure() {
		
		Dialogs.showAlert(
				activity, 
				activity.getString(StringIds.fb_post_error), 
				null);
	}

}
