/*
 * Updates the current player's profile with a PUT to a path that ends in the player's id, then
 * stores the returned Player. It also subscribes push channels for that player's gender and birth
 * year. The Context is kept so that handlePlayer can subscribe after the response arrives.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.push2.PushChannels;
import it.solnotix.android.util.GenderUtils;
import it.solnotix.android.model.Player;
import it.solnotix.android.model.Player.Gender;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerUpdateRequest extends BaseRequest {

	protected final Context context;
	
	public PlayerUpdateRequest(Context context, String nick, Gender gender, Date birthdate, String tokenFB, String tokenTW) {
		this.context = context;
		// The id is read from AppCache now and fixed in the path, so a later change to the cached
		// player does not retarget this request.
		this.setPath("/player/" + AppCache.getPlayer().getId());
		this.setMethod(Method.Put);
		this.addFormParameter("uuid", InstallationId.getInstallationId(context));
		this.addFormParameter("nick", nick);
		this.addFormParameter("gender", GenderUtils.genderCode(gender));
		// The birthdate is formatted with SolnoTix.getDateFormat(), so its format must match what
		// the server parses.
		this.addFormParameter("birthdate", SolnoTix.getDateFormat().format(birthdate));
		// The social tokens are optional: a null token leaves its field out of the form entirely,
		// rather than sending it empty.
		if (tokenFB != null) this.addFormParameter("tokenFB", tokenFB);
		if (tokenTW != null) this.addFormParameter("tokenTW", tokenTW);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parsePlayer(json, fromCache);
	}
	
	public void handlePlayer(Player player, boolean fromCache) {
		// The player is cached before the push steps, and the channels come from the returned
		// player, not from the constructor arguments, so they follow what the server saved.
		AppCache.setPlayer(player);
		PushChannels.subscribeGroup(context, GenderUtils.genderCode(player.getGender()));
		PushChannels.subscribeYear(context, player.getBirthdate());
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
