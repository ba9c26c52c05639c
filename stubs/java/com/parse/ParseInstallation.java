// Stand-in for the Parse installation object (com.parse.ParseInstallation): only
// getCurrentInstallation().getInstallationId(). The id is a random UUID made once and kept in
// the "parse_stub" SharedPreferences (key "installation_id") of the context given to
// Parse.initialize, so the same id comes back after a restart.
package com.parse;

import android.content.SharedPreferences;

import java.util.UUID;

public class ParseInstallation {

	private static final String KEY_ID = "installation_id";

	private ParseInstallation() {
	}

	public static ParseInstallation getCurrentInstallation() {
		return new ParseInstallation();
	}

	public String getInstallationId() {
		synchronized (ParseInstallation.class) {
			SharedPreferences prefs = Parse.prefs(Parse.getContext());
			String id = prefs.getString(KEY_ID, null);
			if (id == null) {
				id = UUID.randomUUID().toString();
				prefs.edit().putString(KEY_ID, id).commit();
			}
			return id;
		}
	}
}
