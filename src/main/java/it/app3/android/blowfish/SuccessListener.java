/*
 * Callback receiving a parsed response and whether it was served from cache.
 */
package it.app3.android.blowfish;

public interface SuccessListener<T>
{
	public void onSuccess(T response, boolean fromCache);
}
