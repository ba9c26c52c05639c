/*
 * Runnable that carries a request and its error, and when run passes the error to the request's
 * onErrorListener, so whichever thread runs it receives the failure.
 */
package it.app3.android.blowfish;

import it.app3.android.blowfish.exception.BlowFishError;

class DeliverErrorRunnable implements Runnable
{
	final Request request;
	final BlowFishError error;
	
	DeliverErrorRunnable(Request request, BlowFishError error)
	{
		this.request = request;
		this.error = error;
	}

	@Override
	public void run()
	{
		request.onErrorListener.onError(error);
	}
}
