/*
 * Back button of ConfirmActivity: it logs an undo analytics event with the current player's
 * MeCode, then acts like the system back key.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.util.AnalyticsTracker;

class ConfirmBackListener implements View.OnClickListener {
	final ConfirmActivity activity;
	
	ConfirmBackListener(ConfirmActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		AnalyticsTracker.trackUndoMetoo(activity, activity.player.getMeCode());
		activity.onBackPressed();
	}

}
