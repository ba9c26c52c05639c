// Stand-in for the Facebook Android SDK 3.x class com.facebook.Session, with the inner types the
// app uses (StatusCallback, Builder, OpenRequest, NewPermissionsRequest). There is no real
// Facebook and no login Activity: opening a session or asking for new permissions answers from
// the account a test set with setTestAccount, and the request's own StatusCallback is called
// later on the main looper (onActivityResult has nothing to do). setTestAccount and reset are
// additions for tests.
//
// Outcomes (each delivered to the StatusCallback of the request that asked):
//  - openForRead / openForPublish: with a test account -> (session, OPENED, null) and a new token;
//    without one -> (session, CLOSED_LOGIN_FAILED, exception), like a cancelled login.
//  - openActiveSessionWithAccessToken: a token issued for the current test account -> OPENED;
//    any other token, or no account -> (session, CLOSED_LOGIN_FAILED, exception).
//  - requestNewPublishPermissions: the account grants all asked permissions ->
//    (session, OPENED_TOKEN_UPDATED, null); otherwise (session, OPENED, exception), the session
//    stays open.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;

	private final String applicationId;
	private SessionState state = SessionState.CREATED;
	private String accessToken;

	public Session(Context context) {
		// The context is ignored and the application id stays null; the SDK reads the id from the
		// app's manifest.
		this((String) null);
	}

	private Session(String applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * Test helper (not in the original API): the Facebook account that logins succeed for.
	 * birthday is MM/dd/yyyy; grantedPermissions are those the user grants when asked (and that
	 * the permissions call lists). A null id clears the account, so logins fail as if cancelled.
	 * Setting or clearing the account invalidates tokens issued before.
	 */
	public static void setTestAccount(String id, String firstName, String gender, String birthday, List<String> grantedPermissions) {
		StubBackend.setAccount(id, firstName, gender, birthday, grantedPermissions);
	}

	/** Test helper (not in the original API): clears the test account, the active session, issued tokens and the feed posts. */
	public static void reset() {
		synchronized (Session.class) {
			activeSession = null;
		}
		StubBackend.reset();
	}

	public static synchronized Session getActiveSession() {
		return activeSession;
	}

	public static synchronized void setActiveSession(Session session) {
		activeSession = session;
	}

	public static Session openActiveSessionWithAccessToken(Context context, AccessToken accessToken, final StatusCallback callback) {
		final Session session = new Session((String) null);
		setActiveSession(session);
		session.state = SessionState.OPENING;
		final String token = accessToken == null ? null : accessToken.token;
		StubBackend.postToMain(new Runnable() {
			@Override
			public void run() {
				if (StubBackend.isValidToken(token)) {
					session.accessToken = token;
					session.deliver(callback, SessionState.OPENED, null);
				} else {
					session.deliver(callback, SessionState.CLOSED_LOGIN_FAILED,
							new Exception("Facebook stand-in: the access token is not valid for the current test account"));
				}
			}
		});
		return session;
	}

	public final boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public final String getAccessToken() {
		return accessToken;
	}

	/** Nothing is ever pending on an Activity result here; always false. */
	public final boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public final void openForRead(OpenRequest openRequest) {
		open(openRequest, "read");
	}

	public final void openForPublish(OpenRequest openRequest) {
		open(openRequest, "publish");
	}

	public final void requestNewPublishPermissions(final NewPermissionsRequest newPermissionsRequest) {
		if (!isOpened()) {
			throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not currently open.");
		}
		Log.d(StubBackend.TAG, "requestNewPublishPermissions " + newPermissionsRequest.permissions);
		StubBackend.postToMain(new Runnable() {
			@Override
			public void run() {
				if (isOpened() && StubBackend.isValidToken(accessToken)
						&& StubBackend.grantsAll(newPermissionsRequest.permissions)) {
					deliver(newPermissionsRequest.callback, SessionState.OPENED_TOKEN_UPDATED, null);
				} else {
					deliver(newPermissionsRequest.callback, state,
							new Exception("Facebook stand-in: permissions " + newPermissionsRequest.permissions + " were not granted"));
				}
			}
		});
	}

	private void open(final OpenRequest openRequest, String kind) {
		if (state != SessionState.CREATED) {
			throw new UnsupportedOperationException("Session: cannot open a session in state " + state);
		}
		state = SessionState.OPENING;
		Log.d(StubBackend.TAG, "open for " + kind + " appId=" + applicationId + " permissions=" + openRequest.permissions);
		StubBackend.postToMain(new Runnable() {
			@Override
			public void run() {
				String token = StubBackend.issueToken();
				if (token != null) {
					accessToken = token;
					deliver(openRequest.callback, SessionState.OPENED, null);
				} else {
					deliver(openRequest.callback, SessionState.CLOSED_LOGIN_FAILED,
							new Exception("Facebook stand-in: log in cancelled, no test account set"));
				}
			}
		});
	}

	private void deliver(StatusCallback callback, SessionState newState, Exception exception) {
		state = newState;
		if (newState == SessionState.CLOSED_LOGIN_FAILED) {
			accessToken = null;
		}
		Log.d(StubBackend.TAG, "session state " + newState + (exception == null ? "" : " (" + exception.getMessage() + ")"));
		if (callback != null) {
			callback.call(this, newState, exception);
		}
	}

	public static final class Builder {
		private String applicationId;

		public Builder(Context context) {
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public Session build() {
			return new Session(applicationId);
		}
	}

	public static final class OpenRequest {
		List<String> permissions = new ArrayList<String>();
		StatusCallback callback;

		/**
		 * The activity is ignored; the SDK starts its login from it.
		 */
		public OpenRequest(Activity activity) {
		}

		public final OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions == null ? new ArrayList<String>() : new ArrayList<String>(permissions);
			return this;
		}

		/**
		 * Ignored here; the SDK passes the audience to the login.
		 */
		public final OpenRequest setDefaultAudience(SessionDefaultAudience defaultAudience) {
			return this;
		}

		/**
		 * Ignored here; the SDK uses it to pick how login is shown.
		 */
		public final OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}

		public final OpenRequest setCallback(StatusCallback statusCallback) {
			this.callback = statusCallback;
			return this;
		}
	}

	public static final class NewPermissionsRequest {
		final List<String> permissions;
		StatusCallback callback;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions == null ? new ArrayList<String>() : new ArrayList<String>(permissions);
		}

		public final NewPermissionsRequest setCallback(StatusCallback statusCallback) {
			this.callback = statusCallback;
			return this;
		}
	}
}
