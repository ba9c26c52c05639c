/*
 * Fetches the current player's counters with a GET keyed by installation uuid and player id, and
 * stores the parsed Counters in AppCache. The flow is parseJson, then parseCounters, then
 * handleResult, then saveCounters.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.model.Counters;

import org.json.JSONException;
import org.json.JSONObject;

public class CountersRequest extends BaseRequest {

	public CountersRequest(Context context) {
		this.setPath("/counters");
		this.setMethod(Method.Get);
		this.addQueryParameter("uuid", InstallationId.getInstallationId(context));
		// Reads the player from AppCache when the request is built, so a player must already be
		// cached.
		this.addQueryParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parseCounters(json, fromCache);
	}
	
	public void saveCounters(Counters counters, boolean fromCache) {
		// Replaces whatever counters are cached, and does so whether or not fromCache is set.
		// MetooRequest writes the same slot.
		AppCache.setCounters(counters);
	}
	
	public Counters parseCounters(JSONObject json, boolean fromCache) throws JSONException {
		JSONObject counters = json.getJSONObject("counters");
		return new Counters(counters);
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		saveCounters((Counters) object, fromCache);
	}
	
}
