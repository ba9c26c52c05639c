/*
 * Runnable that makes the match layout visible and fills its name and code text views from the
 * given player.
 */
package it.solnotix.android.ui;

import android.view.View;
import android.widget.TextView;

import it.solnotix.android.ViewIds;
import it.solnotix.android.model.Player;

class ShowMatchRunnable implements Runnable {
	
	final MainActivity activity;
	final Player player;

	ShowMatchRunnable(MainActivity activity, Player player) {
		super();
		this.activity = activity;
		this.player = player;
	}

	@Override
	public void run() {

		// HideMatchRunnable undoes this by setting the layout to GONE. The text views keep their
		// last values until the next run.
		activity.findViewById(ViewIds.match_layout).setVisibility(View.VISIBLE);
		((TextView) activity.findViewById(ViewIds.match_name_textview)).setText(player.getNickname());
		((TextView) activity.findViewById(ViewIds.match_code_textview)).setText(player.getMeCode());
	}
	
}
