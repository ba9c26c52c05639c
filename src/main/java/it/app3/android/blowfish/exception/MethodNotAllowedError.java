package it.app3.android.blowfish.exception;

public class MethodNotAllowedError extends StatusCodeError {

	private static final long serialVersionUID = 1216067338945251697L;

	@Override
	public int getStatusCode() {
		// The HTTP status code for a method that is not allowed.
		return 405;
	}

}
