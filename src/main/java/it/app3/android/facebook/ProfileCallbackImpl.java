/*
 * Finishes a login once the profile fetch started by SessionStatusListener returns, using that
 * listener's shared fields. On success it stores the user on the manager and reports onLoggedIn.
 * On failure it clears the saved token and ends the attempt.
 */
package it.app3.android.facebook;

import com.facebook.model.GraphUser;

import java.util.concurrent.atomic.AtomicBoolean;

class ProfileCallbackImpl implements ProfileCallback {
	
	final SessionStatusListener statusCallback;
	
	ProfileCallbackImpl(SessionStatusListener statusCallback) {
		this.statusCallback = statusCallback;
	}

	@Override
	public void onFailure() {
		statusCallback.manager.clearSavedToken();
		if (!statusCallback.finished) {
			statusCallback.finished = true;
			// tokenSet means a stored token was tried, so one full login is attempted; the new
			// listener's false flag stops further retries.
			if (!statusCallback.tokenSet.get()) {
				statusCallback.listener.onFailure();
			} else {
				// try to get a new access token
				statusCallback.manager.openSession(statusCallback.publish, statusCallback.manager.createStatusCallback(statusCallback.publish, new AtomicBoolean(false), statusCallback.listener));
			}
		}
	}

	@Override
	public void onSuccess(GraphUser results, String accessToken) {
		
		statusCallback.finished = true;
        statusCallback.manager.user = results;
        statusCallback.listener.onLoggedIn(results, accessToken);
	}
}
