/*
 * Runnable that, when run, reports the queue's cancellation by calling onCancel on the queue's
 * listener.
 */
package it.app3.android.blowfish;

class CancelRunnable implements Runnable
{
	final Queue queue;
	
	CancelRunnable(Queue queue)
	{
		this.queue = queue;
	}

	@Override
	public void run()
	{
		queue.listener.onCancel();
	}
}
