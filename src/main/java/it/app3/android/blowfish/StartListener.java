package it.app3.android.blowfish;

public interface StartListener
{
	/**
	 * Request.finish posts this when the request's queue is stopped with the request still in it.
	 */
	public void onStart();
}
