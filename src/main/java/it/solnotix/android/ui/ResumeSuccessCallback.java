package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.AppCache;
import it.solnotix.android.model.Player;

class ResumeSuccessCallback implements SuccessListener<Player> {
	
	final MainActivity activity;
	final ProgressDialog dialog;

	ResumeSuccessCallback(MainActivity activity, ProgressDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Player player, boolean cacheHit) {
		dialog.dismiss();
		// Clears the last match id, so PlayerSelectCallback no longer routes this player to the
		// match panel.
		AppCache.saveLastMatchId(null);
		activity.hideMatchPanel();
	}

}
