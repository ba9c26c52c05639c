package it.app3.android.facebook;

/**
 * Outcome of a feed post or a native share dialog.
 */
public interface ShareListener {
	
	public void onFailure();
	public void onSuccess();
}
