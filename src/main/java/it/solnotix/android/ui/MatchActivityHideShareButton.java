/*
 * Runnable that makes the activity's Facebook share button invisible, reaching the activity
 * through the post callback; INVISIBLE keeps the button's space in the layout.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.ViewIds;

class MatchActivityHideShareButton implements Runnable {
	final MatchActivityFacebookPostCallback callback;
	
	MatchActivityHideShareButton(MatchActivityFacebookPostCallback c) {
		callback = c;
	}
	
	@Override
	public void run() {
		callback.activity.findViewById(ViewIds.fb_imagebutton).setVisibility(View.INVISIBLE);
	}
}
