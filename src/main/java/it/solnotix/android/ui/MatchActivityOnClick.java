/*
 * Click listener that opens the Facebook post dialog of the MatchActivity it holds.
 */
package it.solnotix.android.ui;

import android.view.View;

class MatchActivityOnClick implements View.OnClickListener {
	final MatchActivity activity;

	MatchActivityOnClick(MatchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showFacebookPostDialog();
	}
}
