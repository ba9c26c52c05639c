/*
 * Registers a player for the cached installation with a meCode, and stores the Player returned by
 * the server in AppCache. The many requests that read AppCache.getPlayer() rely on this step.
 */
package it.solnotix.android.request;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.model.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerRegisterRequest extends BaseRequest {

	public PlayerRegisterRequest(String meCode) {
		this.setPath("/player");
		this.setMethod(Method.Post);
		// The installation id comes from AppCache, so InstallationRequest must have stored an
		// installation first.
		this.addFormParameter("idInstallation", Integer.toString(AppCache.getInstallation().getIdInstallation()));
		this.addFormParameter("meCode", meCode);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parsePlayer(json, fromCache);
	}
	
	public void handlePlayer(Player player, boolean fromCache) {
		// Replaces any player already cached, whether or not the result came from the cache.
		AppCache.setPlayer(player);
	}
	
	public Player parsePlayer(JSONObject json, boolean fromCache) throws JSONException {
		JSONObject playerObject = json.getJSONObject("player");
		return new Player(playerObject);
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		handlePlayer((Player) object, fromCache);
	}
	
}
