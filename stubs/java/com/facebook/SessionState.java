// Stand-in for the Facebook Android SDK 3.x enum com.facebook.SessionState: the states the app
// checks (OPENED, OPENED_TOKEN_UPDATED) plus the ones the stand-in session passes through.
package com.facebook;

public enum SessionState {
	CREATED,
	OPENING,
	OPENED,
	OPENED_TOKEN_UPDATED,
	CLOSED_LOGIN_FAILED
}
