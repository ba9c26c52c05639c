package it.solnotix.android.ui;

import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.model.Event;

class NewsActivityEventCallback implements SuccessListener {
	final NewsActivity activity;
	
	NewsActivityEventCallback(NewsActivity a) {
		activity = a;
	}

	/**
	 * A current event restarts the splash and closes this screen; with none (null) the news stays.
	 */
	public void restartSplash(Event event, boolean isFromCache) {
		if (event == null)
			return;
		try {
			activity.startActivity(new Intent(activity, SplashActivity.class));
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(Object event, boolean isFromCache) {
		restartSplash((Event) event, isFromCache);
	}
}
