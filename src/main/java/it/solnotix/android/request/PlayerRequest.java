/*
 * Looks up a player by meCode with a GET that also sends the installation uuid and the current
 * player's id. Responses go through an ExpiringCache created here. The parsed Player is passed to
 * acceptPlayer and is not written to AppCache.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.NetworkConfig;
import it.app3.android.blowfish.Request.Method;
import it.app3.android.blowfish.cache.ExpiringCache;
import it.solnotix.android.AppCache;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.model.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerRequest extends BaseRequest {

	public PlayerRequest(Context context, String meCode) {
		this.setPath("/player");
		this.setMethod(Method.Get);
		this.addQueryParameter("uuid", InstallationId.getInstallationId(context));
		this.addQueryParameter("meCode", meCode);
		// Reads the cached player, so a player must be registered before another player can be
		// looked up.
		this.addQueryParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
		NetworkConfig config = SolnoTix.createNetworkConfig();
		// This cache uses a smaller expiry value than the one in InstallationRequest, and it
		// replaces the default config set by BaseRequest.
		ExpiringCache cache = ExpiringCache.create(context, 1800000);
		config.setCache(cache);
		this.setConfig(config);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parsePlayer(json, fromCache);
	}
	
	public void acceptPlayer(Player player, boolean fromCache) {
		
	}
	
	public Player parsePlayer(JSONObject json, boolean fromCache) throws JSONException {
		JSONObject playerObject = json.getJSONObject("player");
		return new Player(playerObject);
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		acceptPlayer((Player) object, fromCache);
	}
	
}
