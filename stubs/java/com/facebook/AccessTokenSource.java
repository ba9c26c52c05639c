// Stand-in for the Facebook Android SDK 3.x type com.facebook.AccessTokenSource. It only exists as
// a parameter type of AccessToken.createFromExistingAccessToken; the app passes null there.
package com.facebook;

/**
 * Empty here; the SDK's enum has values.
 */
public enum AccessTokenSource {
}
