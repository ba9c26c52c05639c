/*
 * Routes the user away from the splash screen once it is marked launched: no cached player, or a
 * player from another event, goes to RegisterToEventActivity; a player in this event goes to
 * MainActivity when valid and to FacebookLoginActivity otherwise. Each route finishes the splash
 * activity.
 */
package it.solnotix.android.ui;

import android.content.Intent;

import it.app3.android.b.Logger;
import it.solnotix.android.AppCache;
import it.solnotix.android.model.Player;

class SplashRouteRunnable implements Runnable {

	final SplashActivity activity;
	
	SplashRouteRunnable(SplashActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		/* wait until the activity flags itself as launched */
		
		while(!activity.launched.get()){
			
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		if (AppCache.getPlayer() != null){
			
			// AppCache.getEvent() is dereferenced here, so an event must be cached whenever a
			// player is.
			if (Player.belongsToEvent(AppCache.getPlayer(), AppCache.getEvent().getId())){
				
				Logger.debug(SplashActivity.TAG, "player found for this event.");
				
				if (Player.isValid(AppCache.getPlayer())){
					
					Logger.debug(SplashActivity.TAG, "player is ready to play.");

					activity.startActivity(new Intent(activity, MainActivity.class));
					activity.finish();
				}
				else {

					Logger.debug(SplashActivity.TAG, "player is NOT ready to play.");

					activity.startActivity(new Intent(activity, FacebookLoginActivity.class));
					activity.finish();
				}
			}
			else {
				Logger.debug(SplashActivity.TAG, "player found but NOT for this event.");
				
				activity.startActivity(new Intent(activity, RegisterToEventActivity.class));
				activity.finish();
			}
		}
		
		else {

			Logger.debug(SplashActivity.TAG, "no player found.");
			
			activity.startActivity(new Intent(activity, RegisterToEventActivity.class));
			activity.finish();
		}
	}
}
