/*
 * Receives the Facebook login outcome for FacebookLoginActivity: a fresh login and an existing
 * session are handled alike, logging an analytics event and passing the GraphUser and access token
 * to openRegistration, while a failure shows facebook_login_error.
 */
package it.solnotix.android.ui;

import com.facebook.model.GraphUser;

import it.app3.android.facebook.LoginListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;
import it.solnotix.android.util.AnalyticsTracker;

class FacebookLoginCallback implements LoginListener {
	
	final FacebookLoginActivity activity;
	
	FacebookLoginCallback(FacebookLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoggedIn(GraphUser user, String accessToken) {

		AnalyticsTracker.trackFacebookLogin(activity);
		activity.openRegistration(user, accessToken);
	}

	@Override
	public void onAlreadyLoggedIn(GraphUser user, String accessToken) {
		
		AnalyticsTracker.trackFacebookLogin(activity);
		activity.openRegistration(user, accessToken);
	}

	@Override
	public void onFailure() {

		Dialogs.showAlert(activity, 
				activity.getString(StringIds.facebook_login_error), null);				
	}

}
