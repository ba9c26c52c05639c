/*
 * Status-code error that always reports HTTP 500, internal server error.
 */
package it.app3.android.blowfish.exception;

import org.apache.http.HttpStatus;

public class InternalServerError extends StatusCodeError
{
	private static final long serialVersionUID = -4280196459905803087L;

	@Override
	public int getStatusCode()
	{
		return HttpStatus.SC_INTERNAL_SERVER_ERROR;
	}
}
