/*
 * Base screen for the app. Each instance reports start and stop to Google Analytics through
 * EasyTracker. Except for MatchActivity instances, each one also registers a receiver that
 * finishes it when the close-all broadcast arrives.
 */
package it.solnotix.android.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.analytics.tracking.android.EasyTracker;

public class BaseActivity extends FragmentActivity {
	public static String CLOSE_ALL_ACTION = "it.solnotix.android.ACTION_CLOSE_ALL";
	
	private BroadcastReceiver closeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		closeReceiver = new CloseAllReceiver(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MatchActivity instances never register the receiver, so unregistering it throws; the
		// exception is printed and onDestroy still completes.
		try {
			unregisterReceiver(closeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Report the activity start to Analytics.
		EasyTracker.getInstance(this).activityStart(this);

		if (!(this instanceof MatchActivity)) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(CLOSE_ALL_ACTION);
			registerReceiver(closeReceiver, filter);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
