/*
 * Success handler for the current-event lookup on the splash screen: a null Event opens
 * NewsActivity, any other Event opens RegisterToEventActivity, and in both cases the splash
 * activity finishes.
 */
package it.solnotix.android.ui;

import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.model.Event;

class SplashEventCallback implements SuccessListener {
	
	final SplashActivity activity;
	
	SplashEventCallback(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		handleEvent((Event) destination, fromCache);		
	}
	
	public void handleEvent(Event event, boolean fromCache){
				
		// Only null versus non-null matters; the Event itself is not passed on.
		if (event == null){
			activity.startActivity(new Intent(activity, NewsActivity.class));
			activity.finish();					
		}
		else {
			activity.startActivity(new Intent(activity, RegisterToEventActivity.class));
			activity.finish();		
		}
	}
}
