/*
 * Gets a Facebook user and access token, either from a valid existing session or from a new login
 * that requests the user_birthday permission. It then passes the token, first name, gender and
 * birthday to RegistrationActivity and finishes. FacebookManager drives the login and must receive
 * this activity's results to complete it. The activity is registered with SolnoTix from onCreate
 * until onDestroy.
 */
package it.solnotix.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.model.GraphUser;

import it.app3.android.b.Logger;
import it.app3.android.facebook.FacebookManager;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.ViewIds;

public class FacebookLoginActivity extends BaseActivity {

	protected static final String logTag = FacebookLoginActivity.class.getSimpleName();

	protected FacebookManager facebookHelper;

	/**
	 * Skips the login flow only when the session is valid and both the token and the user are
	 * already available. Otherwise FacebookLoginCallback receives the outcome of startLogin.
	 */
	protected void loginWithFacebook() {
		if (facebookHelper.isSessionValid() && facebookHelper.getAccessToken() != null && facebookHelper.getUser() != null) {
			openRegistration(facebookHelper.getUser(), facebookHelper.getAccessToken());
		} else {
			facebookHelper.startLogin(this, new FacebookLoginCallback(this));
		}

	}

	protected void openRegistration(GraphUser user, String token) {

		Logger.debug(logTag, "fb token received: " + (token != null));
		Logger.debug(logTag, "user firstname: " + user.getFirstName());
		Logger.debug(logTag, "user birthday: " + user.getBirthday());
		// String.valueOf prints "null" instead of throwing when gender is absent.
		Logger.debug(logTag, "user gender: " + String.valueOf(user.asMap().get("gender")));
		Logger.debug(logTag, "user json: " + user.getInnerJSONObject().toString());

		Intent intent = new Intent(this, RegistrationActivity.class);

		// Each extra is added only when its value exists, so any of the four may be missing from
		// the intent.
		if (token != null) {
			intent.putExtra("extra_fb_token", token);
		}
		if (user.getFirstName() != null) {
			intent.putExtra("extra_username", user.getFirstName());
		}
		if (user.asMap() != null) {
			// A missing gender entry makes toString throw, and the empty catch swallows it,
			// leaving extra_gender unset.
			try {
				intent.putExtra("extra_gender", user.asMap().get("gender").toString());
			} catch (Exception e) {
			}
		}
		if (user.getBirthday() != null) {
			intent.putExtra("extra_birthday", user.getBirthday());
		}
		startActivity(intent);
		// Finishing takes this screen off the back stack, so pressing back in registration does
		// not return here.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets FacebookManager complete a login begun with startLogin.
		facebookHelper.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_facebook_parse_login);

		// Registered with SolnoTix while alive and cleared again in onDestroy.
		SolnoTix.setLoginActivity(this);

		findViewById(ViewIds.next_imagebutton).setOnClickListener(new FacebookLoginNotLoggedListener(this));
		findViewById(ViewIds.facebook_login_button).setOnClickListener(new FacebookLoginButtonListener(this));

		facebookHelper = new FacebookManager(this);
		// The permission has to be added before startLogin runs so the login asks for the
		// birthday.
		facebookHelper.addPermission("user_birthday");

		Logger.debug(logTag, "fb hash: " + facebookHelper.getKeyHash(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SolnoTix.setLoginActivity(null);
	}

}
