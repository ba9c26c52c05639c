/*
 * Runnable that shows the notifications setting in SettingsActivity: it records an enable or
 * disable analytics event and sets notifications_imagebutton to btn_ok or btn_cancel, following
 * the flag fixed at construction.
 */
package it.solnotix.android.ui;

import android.widget.ImageButton;

import it.solnotix.android.DrawableResources;
import it.solnotix.android.ViewIds;
import it.solnotix.android.util.AnalyticsTracker;

class NotificationsToggleRunnable implements Runnable {
	final SettingsActivity activity;
	final boolean enabled;
	
	NotificationsToggleRunnable(SettingsActivity activity, boolean enabled){
		this.activity = activity;
	    this.enabled = enabled;
	}

	@Override
	public void run() {
		
		if (enabled){
			
			AnalyticsTracker.trackEnableNotifications(activity);
			
			// It edits a view, so it has to run on the UI thread.
			ImageButton imageButton = (ImageButton) activity.findViewById(ViewIds.notifications_imagebutton);	
			imageButton.setImageResource(DrawableResources.btn_ok);
		}
		else {
			
			AnalyticsTracker.trackDisableNotifications(activity);
			
			ImageButton imageButton = (ImageButton) activity.findViewById(ViewIds.notifications_imagebutton);
			imageButton.setImageResource(DrawableResources.btn_cancel);
		}
	}

}
