package it.app3.android.blowfish.exception;

public class InternalServerError extends StatusCodeError
{
	private static final long serialVersionUID = -4280196459905803087L;

	@Override
	public int getStatusCode()
	{
		// The HTTP status code for an internal server error.
		return 500;
	}
}
