// Stand-in for the Facebook Android SDK 3.x class com.facebook.FacebookRequestError: the error a
// stand-in Response carries when a graph call fails (no session, unknown account or token,
// missing permission, unsupported path).
package com.facebook;

/**
 * There is no getErrorType or getCategory here, unlike the SDK's class.
 */
public final class FacebookRequestError {

	private final int errorCode;
	private final String errorType;
	private final String errorMessage;

	FacebookRequestError(int errorCode, String errorType, String errorMessage) {
		this.errorCode = errorCode;
		this.errorType = errorType;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return "FacebookRequestError{code=" + errorCode + ", type=" + errorType + ", message=" + errorMessage + "}";
	}
}
