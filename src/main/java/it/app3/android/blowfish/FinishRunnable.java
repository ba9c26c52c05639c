/*
 * Runnable that, when run, calls onFinish on the queue's listener.
 */
package it.app3.android.blowfish;

class FinishRunnable implements Runnable
{
	final Queue queue;
	
	FinishRunnable(Queue queue)
	{
		this.queue = queue;
	}

	@Override
	public void run()
	{
		queue.listener.onFinish();
	}
}
