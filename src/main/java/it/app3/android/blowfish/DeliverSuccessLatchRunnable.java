/*
 * Runnable that delivers a request's result and cached flag to its onFinishListener, then counts
 * down a latch so a thread waiting on that latch learns delivery has happened.
 */
package it.app3.android.blowfish;

import java.util.concurrent.CountDownLatch;

class DeliverSuccessLatchRunnable implements Runnable
{
	final Request request;
	final Object data;
	final boolean cached;
	final CountDownLatch latch;
	
	DeliverSuccessLatchRunnable(Request request, Object data, boolean cached, CountDownLatch latch)
	{
		this.request = request;
		this.data = data;
		this.cached = cached;
		this.latch = latch;
	}

	@Override
	public void run()
	{
		request.onFinishListener.onSuccess(data, cached);
		// The count drops only after onSuccess returns normally, so a waiter released by await
		// sees whatever the callback did; an exception from onSuccess skips the countdown.
		latch.countDown();
	}
}
