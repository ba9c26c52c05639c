package it.app3.android.blowfish;

public interface SuccessListener
{
	/**
	 * fromCache is true when the response was read from the cache.
	 */
	public void onSuccess(Object response, boolean fromCache);
}
