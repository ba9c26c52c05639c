package it.app3.android.blowfish;

public interface StartListener
{
	/**
	 * Takes no arguments and returns nothing; it is only a start signal.
	 */
	public void onStart();
}
