/*
 * Reports the outcome of a new publish permission request. Any exception means denied, and every
 * other call counts as granted, whatever the session state.
 */
package it.app3.android.facebook;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionOpenCallback implements Session.StatusCallback {
	
	final PermissionRequestCallback callback;
	final FacebookManager manager;
	
	SessionOpenCallback(FacebookManager manager, PermissionRequestCallback callback) {
		this.manager = manager;
		this.callback = callback;
	}
	
	@Override
	public void call(Session session, SessionState state, Exception exception) {
        if (exception != null) {
        	callback.onDenied();
        } else {
        	callback.onGranted();
        }
    }
}
