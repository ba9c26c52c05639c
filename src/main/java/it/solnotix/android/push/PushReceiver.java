/*
 * Handles push broadcasts whose payload is a JSON string in the com.parse.Data extra. For a match,
 * it tracks the event, stores the player as the pending match and updates the counters in
 * AppCache, shows a notification, and moves a registered main activity to the match screen. For a
 * metoo, it updates the counters, notifies, and refreshes the main activity without sound.
 * Everything else becomes a news notification.
 */
package it.solnotix.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.app3.android.b.Logger;
import it.solnotix.android.AppCache;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.util.Notifications;
import it.solnotix.android.model.Counters;
import it.solnotix.android.model.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	private static final String logTag = PushReceiver.class.getSimpleName();

	/**
	 * Dispatches on "meType". "match" and "metoo" are handled explicitly, and any other value, or
	 * none, is treated as a news message. A JSONException anywhere is only logged.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		Logger.debug(logTag, "push received");

		JSONObject jsonData;
		try {
			// The intent must carry extras, because the catch below handles only JSONException.
			jsonData = new JSONObject(intent.getExtras().getString("com.parse.Data"));

			if ("match".equals(jsonData.optString("meType"))) {
				Logger.debug(logTag, "is a match");
				Player match = new Player(jsonData.getJSONObject("player"));
				AnalyticsTracker.trackMatch(context, match.getMeCode());
				// The pending match lets a later MainActivity.onCreate open the match screen
				// through hasPendingMatch, even when no main activity is running now.
				AppCache.savePendingMatch(match);
				AppCache.setCounters(new Counters(jsonData.getJSONObject("counters")));
				Notifications.showMatchNotification(context, match);
				if (SolnoTix.hasMainActivity()) {
					Logger.debug(logTag, "main activity is running");
					SolnoTix.mainActivity.startMatch(match);
				}
			} else if ("metoo".equals(jsonData.optString("meType"))) {
				Logger.debug(logTag, "is a metoo");
				AnalyticsTracker.trackReceiveMetoo(context);
				AppCache.setCounters(new Counters(jsonData.getJSONObject("counters")));
				Notifications.showMetooNotification(context);
				// Both branches make the same refresh(false) call. That call animates only if the
				// activity is resumed and never plays sound or vibrates.
				if (SolnoTix.isMainActive()) {
					Logger.debug(logTag, "main activity is running in front");
					SolnoTix.mainActivity.refresh(false);
				} else if (SolnoTix.hasMainActivity()) {
					Logger.debug(logTag, "main activity is running");
					SolnoTix.mainActivity.refresh(false);
				}
			} else {

				Logger.debug(logTag, "is a news: " + jsonData.toString());

				// A missing msg or idMessage is only printed, and no news notification appears.
				try {
					Notifications.showNewsNotification(context, jsonData.getString("msg"), jsonData.getInt("idMessage"));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		} catch (JSONException e) {
			Logger.debug(logTag, "JSONException: " + e.getMessage());
		}
	}

}
