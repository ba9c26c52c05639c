/*
 * Success handler for logout: it dismisses the progress dialog, clears the cached session,
 * broadcasts BaseActivity.CLOSE_ALL_ACTION and finishes SettingsActivity.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.AppCache;
import it.solnotix.android.model.Player;

class SettingsExitSuccessCallback implements SuccessListener {
	
	final SettingsActivity activity;
	final ProgressDialog dialog;
	
	SettingsExitSuccessCallback(SettingsActivity activity,ProgressDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		handlePlayer((Player) destination, fromCache);
	}
	
	public void handlePlayer(Player player, boolean fromCache){
		
		dialog.dismiss();
		
		AppCache.clearSession();
		Intent intent = new Intent();
		// The broadcast carries only the action, no extras; SettingsActivity is also finished
		// directly below.
		intent.setAction(BaseActivity.CLOSE_ALL_ACTION);
		activity.sendBroadcast(intent);

		activity.finish();		
	}

}
