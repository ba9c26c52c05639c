/*
 * Posts a meCode for the current player and reads back a Metoo result. Only its counters are kept,
 * and they are stored in AppCache in the same slot that CountersRequest fills.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.model.Metoo;

import org.json.JSONException;
import org.json.JSONObject;

public class MetooRequest extends BaseRequest {

	public MetooRequest(Context context, String meCode) {
		this.setPath("/metoo");
		this.setMethod(Method.Post);
		this.addFormParameter("uuid", InstallationId.getInstallationId(context));
		this.addFormParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
		// meCode is passed through unchanged as a form field.
		this.addFormParameter("meCode", meCode);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parseMetoo(json, fromCache);
	}
	
	public void saveMetoo(Metoo metoo, boolean fromCache) {
		// Overwrites the cached counters with the ones embedded in the metoo response. The rest of
		// the Metoo object is not stored.
		AppCache.setCounters(metoo.getCounters());
	}
	
	public Metoo parseMetoo(JSONObject json, boolean fromCache) throws JSONException {
		JSONObject object = json.getJSONObject("metoo");
		return new Metoo(object);
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		saveMetoo((Metoo) object, fromCache);
	}
	
}
