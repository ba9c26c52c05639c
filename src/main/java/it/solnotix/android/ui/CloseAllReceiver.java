/*
 * Broadcast receiver that finishes the BaseActivity it was built with on any intent it receives;
 * exceptions from finish are printed and swallowed.
 */
package it.solnotix.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseAllReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	CloseAllReceiver(BaseActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
