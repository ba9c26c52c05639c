package it.app3.android.blowfish.exception;

public class UnauthorizedError extends StatusCodeError {
	
	private static final long serialVersionUID = -4074109750815822496L;

	@Override
	public int getStatusCode() {
		// The HTTP status code for a missing or rejected authorization.
		return 401;
	}
	
}
