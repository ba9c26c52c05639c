/*
 * Converts the me request response into a ProfileCallback call. It passes a GraphUser on success,
 * and onFailure for a null response, an error or no user.
 */
package it.app3.android.facebook;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

class ProfileRequestCallback implements Request.Callback {
	
	final ProfileCallback callback;
	final Session session;
	final FacebookManager manager;
	
	ProfileRequestCallback(FacebookManager manager, ProfileCallback callback, Session session) {
		this.manager = manager;
		this.callback = callback;
		// The session from request time supplies the token reported on success.
		this.session = session;
	}
	
	@Override
	public void onCompleted(Response response) {
		if (response != null && response.getError() == null) {
			GraphUser result = response.getGraphObjectAs(GraphUser.class);
			if (result != null) {
				callback.onSuccess(result, session.getAccessToken());
			} else {
				callback.onFailure();
			}
		} else {
			callback.onFailure();
		}
	}

}
