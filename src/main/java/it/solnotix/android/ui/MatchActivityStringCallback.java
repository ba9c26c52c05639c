/*
 * Input listener that passes the text the user entered to MatchActivity.shareMatch unchanged.
 */
package it.solnotix.android.ui;

import it.app3.android.dialogs.InputListener;

class MatchActivityStringCallback implements InputListener {
	final MatchActivity activity;
	
	MatchActivityStringCallback(MatchActivity a) {
		activity = a;
	}

	@Override
	public void onInput(String message) {
		activity.shareMatch(message);
	}
}
