/*
 * Facebook login outcome for SettingsActivity: a new login and an existing session both lead
 * straight to shareOnFacebook, ignoring the user and token, while a failed login shows
 * fb_post_error, the same message as a failed post.
 */
package it.solnotix.android.ui;

import com.facebook.model.GraphUser;

import it.app3.android.facebook.LoginListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class SettingsFacebookCallback implements LoginListener {
	
	final SettingsActivity activity;
	
	SettingsFacebookCallback(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLoggedIn(GraphUser user, String accessToken) {
		
		activity.shareOnFacebook();

	}

	@Override
	public void onAlreadyLoggedIn(GraphUser user, String accessToken) {

		activity.shareOnFacebook();

	}

	@Override
	public void onFailure() {

		Dialogs.showAlert(activity, activity.getString(StringIds.fb_post_error), null);

	}
	

}
