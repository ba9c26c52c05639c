/*
 * Asks the server for the current player's match and returns the opponent as a Player.
 * handleResult passes that Player on to acceptPlayer.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.model.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchRequest extends BaseRequest {
	
	public MatchRequest(Context context) {
		this.setPath("/match");
		this.setMethod(Method.Get);
		this.addQueryParameter("uuid", InstallationId.getInstallationId(context));
		this.addQueryParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
	}
	
	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parseMatch(json, fromCache);
	}
	
	public void acceptPlayer(Player player, boolean fromCache) {
		
	}
	
	/**
	 * Example: if the cached player has id 7 and "first" has id 7, the Player built from "second"
	 * is returned. If "first" has id 9, that player is returned as is and "second" is never read.
	 */
	public Player parseMatch(JSONObject json, boolean fromCache) throws JSONException {
		JSONObject matchObject = json.getJSONObject("match");
		Player player = new Player(matchObject.getJSONObject("first"));
		// the match holds both players; return the one that is not the current player
		if (AppCache.getPlayer().getId() == player.getId()) {
			return new Player(matchObject.getJSONObject("second"));
		}
		return player;
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		acceptPlayer((Player) object, fromCache);
	}

}
