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
		this.addFormParameter("idInstallation", Integer.toString(AppCache.getInstallation().getIdInstallation()));
		this.addFormParameter("meCode", meCode);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean nocache) throws JSONException {
		return parsePlayer(json, nocache);
	}
	
	public void handlePlayer(Player player, boolean nocache) {
		AppCache.setPlayer(player);
	}
	
	public Player parsePlayer(JSONObject json, boolean nocache) throws JSONException {
		JSONObject playerObject = json.getJSONObject("player");
		return new Player(playerObject);
	}

	@Override
	public void handleResult(Object object, boolean nocache) {
		handlePlayer((Player) object, nocache);
	}
	
}
