/*
 * Login listener for MatchActivity. After a Facebook login it posts the message it was built with
 * through postToFacebook, whether the user has just logged in or was already logged in. A failed
 * login shows an error alert instead.
 */
package it.solnotix.android.ui;

import com.facebook.model.GraphUser;

import it.app3.android.facebook.LoginListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class MatchActivityFacebookLoginCallback implements LoginListener {
	final MatchActivity activity;
	final String message;
	
	MatchActivityFacebookLoginCallback(MatchActivity a, String m) {
		activity = a;
		message = m;
	}

	@Override
	public void onFailure() {
		Dialogs.showAlert(activity, activity.getString(StringIds.facebook_login_error), null);
	}

	@Override
	public void onAlreadyLoggedIn(GraphUser user, String accessToken) {
		activity.postToFacebook(message);
	}

	@Override
	public void onLoggedIn(GraphUser user, String accessToken) {
		activity.postToFacebook(message);
	}
}
