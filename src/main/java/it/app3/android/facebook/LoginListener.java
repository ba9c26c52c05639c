/*
 * Callbacks for a login; onAlreadyLoggedIn is used when a valid session already exists.
 */
package it.app3.android.facebook;

import com.facebook.model.GraphUser;

public interface LoginListener {
	
	public void onFailure();
	public void onAlreadyLoggedIn(GraphUser user, String accessToken);
	public void onLoggedIn(GraphUser result, String accessToken);
}
