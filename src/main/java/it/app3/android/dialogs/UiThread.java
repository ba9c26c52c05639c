package it.app3.android.dialogs;

import android.app.Activity;

/**
 * Runs code on an activity's UI thread when the activity is not null.
 */
public class UiThread
{
	/**
	 * A null activity drops the runnable without running it.
	 */
	public static void runOnUiThread(Activity activity, Runnable runnable)
	{
		if(activity != null)
		{
			// Exceptions from the runnable are caught and printed, not rethrown.
			activity.runOnUiThread(new SafeRunnable(runnable));
		}
	}
}
