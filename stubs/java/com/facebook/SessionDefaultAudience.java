// Stand-in for the Facebook Android SDK 3.x enum com.facebook.SessionDefaultAudience (the value the
// app uses). The stand-in session ignores it.
package com.facebook;

/**
 * Lacks NONE, ONLY_ME and EVERYONE.
 */
public enum SessionDefaultAudience {
	FRIENDS
}
