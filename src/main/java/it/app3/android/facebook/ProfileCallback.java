/*
 * Result of fetching the current user's profile, with the session's access token on success.
 */
package it.app3.android.facebook;

import com.facebook.model.GraphUser;

public interface ProfileCallback {
	
	public void onFailure();
	public void onSuccess(GraphUser result, String accessToken);
}
