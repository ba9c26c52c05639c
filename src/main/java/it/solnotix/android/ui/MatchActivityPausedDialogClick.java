/*
 * Dialog button listener that finishes the MatchActivity, reached through the paused click,
 * whichever button was pressed.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class MatchActivityPausedDialogClick implements DialogInterface.OnClickListener {
	final MatchActivityPausedClick pausedClick;
	
	MatchActivityPausedDialogClick(MatchActivityPausedClick pc) {
		pausedClick = pc;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		pausedClick.activity.finish();
	}
}
