/*
 * Runnable that, when run, calls onStart on the queue's listener.
 */
package it.app3.android.blowfish;

class StartRunnable implements Runnable
{
	final Queue queue;
	
	StartRunnable(Queue queue)
	{
		this.queue = queue;
	}

	@Override
	public void run()
	{
		queue.listener.onStart();
	}
}
