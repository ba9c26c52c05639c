/*
 * Status-code error that always reports HTTP 405, method not allowed.
 */
package it.app3.android.blowfish.exception;

import org.apache.http.HttpStatus;

public class MethodNotAllowedError extends StatusCodeError {

	private static final long serialVersionUID = 1216067338945251697L;

	@Override
	public int getStatusCode() {
		return HttpStatus.SC_METHOD_NOT_ALLOWED;
	}

}
