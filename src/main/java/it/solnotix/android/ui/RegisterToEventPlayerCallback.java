/*
 * Success listener for the player load that routes the registration screen by the player's state.
 * Registering clears the cached counters and goes on to the guide or the Facebook login. Banned
 * shows an alert that closes the screen. Any other state sends the registration.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.AppCache;
import it.solnotix.android.PreferencesHelper;
import it.solnotix.android.StringIds;
import it.solnotix.android.model.Player;
import it.solnotix.android.ui.guide.GuideActivity;

class RegisterToEventPlayerCallback implements SuccessListener {
	final RegisterToEventActivity activity;
	final ProgressDialog dialog;

	RegisterToEventPlayerCallback(RegisterToEventActivity a, ProgressDialog d) {
		activity = a;
		dialog = d;
	}
	
	public void onPlayerLoaded(Player player, boolean isFromCache) {
		dialog.dismiss();

		if (Player.State.Registering == player.getState()) {
			AppCache.setCounters(null);

			// The guide appears only while the preference flag is set. The flag is cleared before
			// GuideActivity starts, so later registrations go to FacebookLoginActivity. Both
			// branches finish this activity.
			if(PreferencesHelper.getShowGuide()){
	    		PreferencesHelper.setShowGuide(false);
	    		Intent intent = new Intent(activity, GuideActivity.class);
	            activity.startActivity(intent);
	            activity.finish();
	    	}
	    	else{
				Intent intent = new Intent(activity, FacebookLoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
	    	}
		} else if (Player.State.Banned == player.getState()) {
			// The banned alert keeps this screen open until its button is clicked, and that click
			// finishes it.
			Dialogs.showAlert(activity, activity.getString(StringIds.mecode_banned_error),
					new RegisterToEventBannedDialogClick(this));
		}
		else{
			activity.sendRegistration();
		}
	}

	@Override
	public void onSuccess(Object player, boolean isFromCache) {
		onPlayerLoaded((Player) player, isFromCache);
	}
}
