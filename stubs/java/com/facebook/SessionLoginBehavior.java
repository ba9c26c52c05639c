// Stand-in for the Facebook Android SDK 3.x enum com.facebook.SessionLoginBehavior (the value the
// app uses). The stand-in session ignores it.
package com.facebook;

public enum SessionLoginBehavior {
	SSO_WITH_FALLBACK
}
