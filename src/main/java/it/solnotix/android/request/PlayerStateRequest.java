/*
 * Sets the current player's state on the server with a PUT, and stores the Player the server
 * returns in AppCache. Both constructors build the same form of uuid, idPlayer and state; the one
 * without a state argument always sends State.Playing.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.util.PlayerStateUtils;
import it.solnotix.android.model.Player;
import it.solnotix.android.model.Player.State;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerStateRequest extends BaseRequest {

	/**
	 * This shorter constructor is the same as passing State.Playing to the constructor below.
	 */
	public PlayerStateRequest(Context context) {
		this.setPath("/player/state");
		this.setMethod(Method.Put);
		this.addFormParameter("uuid", InstallationId.getInstallationId(context));
		this.addFormParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
		this.addFormParameter("state", PlayerStateUtils.playerStateName(State.Playing));
	}		

	public PlayerStateRequest(Context context, State state) {
		this.setPath("/player/state");
		this.setMethod(Method.Put);
		this.addFormParameter("uuid", InstallationId.getInstallationId(context));
		this.addFormParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
		// The state is sent as the name given by PlayerStateUtils.playerStateName, not as the enum
		// constant itself.
		this.addFormParameter("state", PlayerStateUtils.playerStateName(state));
	}	
	
	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parsePlayer(json, fromCache);
	}
	
	public void handlePlayer(Player player, boolean fromCache) {
		// The server's copy of the player replaces the cached one, so the cached state matches
		// what the server accepted.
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
