/*
 * Drives one login attempt from session state changes. On the first opened state it saves the
 * token, asks for its expiry and fetches the profile, whose result ProfileCallbackImpl applies
 * through these fields. An exception before that, or any call after it, clears the saved token and
 * ends the attempt once.
 */
package it.app3.android.facebook;

import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

import java.util.concurrent.atomic.AtomicBoolean;

class SessionStatusListener implements Session.StatusCallback {
	
	final FacebookManager manager;
	final AtomicBoolean tokenSet;
	final LoginListener listener;
	final boolean publish;
	
	/**
	 * Set once an opened state or a failure has been acted on; every later call then takes the
	 * cleanup branch.
	 */
	boolean handled;
	
	/**
	 * Prevents reporting or retrying twice; ProfileCallbackImpl also sets it.
	 */
	boolean finished;
	
	SessionStatusListener(FacebookManager manager, AtomicBoolean tokenSet, LoginListener listener, boolean publish) {
		this.manager = manager;
		this.tokenSet = tokenSet;
		this.listener = listener;
		this.publish = publish;
		handled = false;
		finished = false;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		Log.d(FacebookManager.TAG, "state: "+state.toString());
		if (handled) {
			manager.clearSavedToken();
			if (!finished) {
				finished = true;
				// A false flag means no stored token was tried, so the failure is final. Otherwise
				// one full login runs with a fresh listener whose flag is false.
				if (!tokenSet.get()) {
					listener.onFailure();
				} else {
					// try to get a new access token
					manager.openSession(publish, manager.createStatusCallback(publish, new AtomicBoolean(false), listener));
				}
			}
		} else if (SessionState.OPENED == state || SessionState.OPENED_TOKEN_UPDATED == state) {
			manager.accessToken = session.getAccessToken();
			if (manager.accessToken != null) {
				manager.saveToken();
				manager.fetchTokenInfo(manager.accessToken);
			}
			handled = true;
			manager.fetchProfile(new ProfileCallbackImpl(this));
		} else if (exception != null) {
			exception.printStackTrace();
			// handle failure to log in
			manager.clearSavedToken();
			if (!finished) {
				handled = true;
				finished = true;
				if (!tokenSet.get()) {
					listener.onFailure();
				} else {
					// try to get a new access token
					manager.openSession(publish, manager.createStatusCallback(publish, new AtomicBoolean(false), listener));
				}
			}
		}
	}
}
