/*
 * Share listener for a Facebook post from MatchActivity: failure shows an error alert, and success
 * hides the share button and shows a confirmation alert.
 */
package it.solnotix.android.ui;

import it.app3.android.facebook.ShareListener;
import it.app3.android.dialogs.Dialogs;
import it.app3.android.dialogs.UiThread;
import it.solnotix.android.StringIds;

class MatchActivityFacebookPostCallback implements ShareListener {
	final MatchActivity activity;
	
	MatchActivityFacebookPostCallback(MatchActivity a) {
		activity = a;
	}

	@Override
	public void onFailure() {
		Dialogs.showAlert(activity, activity.getString(StringIds.facebook_post_error), null);
	}

	@Override
	public void onSuccess() {
		// The button is hidden through UiThread.runOnUiThread, since view changes belong on the UI
		// thread.
		UiThread.runOnUiThread(activity, new MatchActivityHideShareButton(this));
		Dialogs.showAlert(activity, "Pubblicato!", null);
	}
}
