/*
 * Runnable that, when run, calls onStart on the request's onCompleteListener.
 */
package it.app3.android.blowfish;

class StartRequestRunnable implements Runnable
{
	final Request request;
	
	StartRequestRunnable(Request request)
	{
		this.request = request;
	}

	@Override
	public void run()
	{
		request.onCompleteListener.onStart();
	}
}
