/*
 * Status-code error that always reports HTTP 401, unauthorized.
 */
package it.app3.android.blowfish.exception;

import org.apache.http.HttpStatus;

public class UnauthorizedError extends StatusCodeError {
	
	private static final long serialVersionUID = -4074109750815822496L;

	@Override
	public int getStatusCode() {
		return HttpStatus.SC_UNAUTHORIZED;
	}
	
}
