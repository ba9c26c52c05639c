/*
 * Status-code error that always reports HTTP 404, not found.
 */
package it.app3.android.blowfish.exception;

import org.apache.http.HttpStatus;

public class NotFoundError extends StatusCodeError {
	
	private static final long serialVersionUID = -4074109750815822496L;

	@Override
	public int getStatusCode() {
		return HttpStatus.SC_NOT_FOUND;
	}
	
}
