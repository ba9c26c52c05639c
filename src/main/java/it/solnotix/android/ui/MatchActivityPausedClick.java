/*
 * Click listener that shows a paused-game alert and finishes the MatchActivity when the alert's
 * button is clicked.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.AppCache;
import it.solnotix.android.StringIds;
import it.solnotix.android.model.Player;

class MatchActivityPausedClick implements View.OnClickListener {
	final MatchActivity activity;
	
	MatchActivityPausedClick(MatchActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		String msgMale = activity.getString(StringIds.go_paused_message_male);
		String msgFemale = activity.getString(StringIds.go_paused_message_female);
		Player.Gender gender = AppCache.getPlayer().getGender();
		// A Female gender on AppCache's player picks the female format and any other gender picks
		// the male one; the nickname filled in comes from activity.player.
		String msgFormat = Player.Gender.Female == gender ? msgFemale : msgMale;
		String msg = String.format(msgFormat, activity.player.getNickname());
		Dialogs.showAlert(activity, msg, new MatchActivityPausedDialogClick(this));
	}
}
