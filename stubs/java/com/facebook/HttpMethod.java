// Stand-in for the Facebook Android SDK 3.x enum com.facebook.HttpMethod (the methods the app uses).
package com.facebook;

/**
 * Lacks the SDK's DELETE.
 */
public enum HttpMethod {
	GET,
	POST
}
