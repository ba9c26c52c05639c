/*
 * Callback that receives the BlowFishError a failed request ends with.
 */
package it.app3.android.blowfish;

import it.app3.android.blowfish.exception.BlowFishError;

public interface ErrorListener
{
	public void onError(BlowFishError error);
}
