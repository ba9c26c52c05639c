/*
 * Runnable that carries a request's result and whether it came from cache, and when run hands both
 * to the request's onFinishListener.
 */
package it.app3.android.blowfish;

class DeliverSuccessRunnable implements Runnable
{
	final Request request;
	final Object data;
	final boolean cached;
	
	DeliverSuccessRunnable(Request request, Object data, boolean cached)
	{
		this.request = request;
		this.data = data;
		this.cached = cached;
	}

	@Override
	public void run()
	{
		request.onFinishListener.onSuccess(data, cached);
	}
}
