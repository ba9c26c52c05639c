package it.app3.android.blowfish;

/**
 * Callbacks for the start, finish and cancellation of a queue.
 */
public interface RequestListener
{
	public void onStart();
	public void onFinish();
	/**
	 * Cancellation has its own callback, separate from onFinish.
	 */
	public void onCancel();
}
