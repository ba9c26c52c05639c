// Stand-in for the Parse Android SDK entry point (com.parse.Parse): only setLogLevel and
// initialize, as the app calls them. No network; it keeps the application context for the
// other com.parse stand-ins.
package com.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Parse {

	static final String TAG = "ParseStub";
	static final String PREFS = "parse_stub";

	private static Context appContext;
	private static int logLevel;

	public static void setLogLevel(int level) {
		logLevel = level;
		Log.d(TAG, "setLogLevel " + level);
	}

	public static void initialize(Context context, String applicationId, String clientKey) {
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
		Log.d(TAG, "initialize appId=" + applicationId + " clientKey=" + clientKey);
	}

	static Context getContext() {
		if (appContext == null) {
			throw new IllegalStateException("Parse.initialize(Context, String, String) was not called");
		}
		return appContext;
	}

	static SharedPreferences prefs(Context context) {
		Context app = context.getApplicationContext();
		return (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
