// Stand-in for the Facebook Android SDK 3.x class com.facebook.AccessToken: only
// createFromExistingAccessToken, which the app uses to reopen a session from a saved token.
package com.facebook;

import java.util.Date;
import java.util.List;

public final class AccessToken {

	final String token;

	private AccessToken(String token) {
		this.token = token;
	}

	public static AccessToken createFromExistingAccessToken(String accessToken, Date expirationTime,
			Date lastRefreshTime, AccessTokenSource accessTokenSource, List<String> permissions) {
		// Keeps only the token; the SDK's token also keeps expiry, source and permissions.
		return new AccessToken(accessToken);
	}
}
