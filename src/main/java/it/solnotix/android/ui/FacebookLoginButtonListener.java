/*
 * Login button of FacebookLoginActivity; each click starts the activity's loginWithFacebook flow.
 */
package it.solnotix.android.ui;

import android.view.View;

class FacebookLoginButtonListener implements View.OnClickListener {
	final FacebookLoginActivity activity;
	
	FacebookLoginButtonListener(FacebookLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.loginWithFacebook();
	}

}
