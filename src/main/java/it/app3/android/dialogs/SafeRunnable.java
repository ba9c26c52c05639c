package it.app3.android.dialogs;

/**
 * Runnable that catches and prints the exceptions of the wrapped runnable.
 */
final class SafeRunnable implements Runnable
{
	final Runnable runnable;
	
	SafeRunnable(Runnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public void run()
	{
		// Catches Exception only; an Error still propagates.
		try
		{
			runnable.run();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
