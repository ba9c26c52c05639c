/*
 * Status-code error carrying whatever HTTP code it is built with; new
 * GenericStatusCodeError(403).getStatusCode() returns 403.
 */
package it.app3.android.blowfish.exception;

public class GenericStatusCodeError extends StatusCodeError
{
	private static final long serialVersionUID = -4280196459905803087L;
	
	protected final int mCode;
	
	public GenericStatusCodeError(int code)
	{
		this.mCode = code;
	}
	
	@Override
	public int getStatusCode()
	{
		return mCode;
	}
}
