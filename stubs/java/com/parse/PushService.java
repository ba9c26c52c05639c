// Stand-in for the Parse push service (com.parse.PushService): setDefaultPushCallback, subscribe
// and unsubscribe. Subscribed channels are kept in the "parse_stub" SharedPreferences, key
// "channels" (a string set); getSubscriptions(Context) is an addition for tests. Nothing is ever
// delivered from here: a test sends the push Intent to the app's receiver itself.
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PushService {

	private static final String KEY_CHANNELS = "channels";

	private static Class<? extends Activity> defaultPushCallback;

	private PushService() {
	}

	public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
		defaultPushCallback = cls;
		Log.d(Parse.TAG, "setDefaultPushCallback " + (cls == null ? null : cls.getName()));
	}

	public static synchronized void subscribe(Context context, String channel, Class<? extends Activity> cls) {
		Set<String> channels = new HashSet<String>(getSubscriptions(context));
		channels.add(channel);
		save(context, channels);
		Log.d(Parse.TAG, "subscribe " + channel + " -> " + (cls == null ? null : cls.getName()));
	}

	public static synchronized void unsubscribe(Context context, String channel) {
		Set<String> channels = new HashSet<String>(getSubscriptions(context));
		channels.remove(channel);
		save(context, channels);
		Log.d(Parse.TAG, "unsubscribe " + channel);
	}

	/** Test helper (not in the original API): the channels currently subscribed on this device. */
	public static synchronized Set<String> getSubscriptions(Context context) {
		Set<String> stored = Parse.prefs(context).getStringSet(KEY_CHANNELS, null);
		if (stored == null) {
			return Collections.emptySet();
		}
		return Collections.unmodifiableSet(new HashSet<String>(stored));
	}

	private static void save(Context context, Set<String> channels) {
		SharedPreferences.Editor editor = Parse.prefs(context).edit();
		editor.putStringSet(KEY_CHANNELS, channels);
		editor.commit();
	}
}
