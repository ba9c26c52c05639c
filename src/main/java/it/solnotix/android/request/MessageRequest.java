/*
 * Posts a chat message for the cached player, identified by the installation uuid and the player
 * id. The message text is sent as a form parameter.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.push2.InstallationId;

import org.json.JSONObject;

public class MessageRequest extends BaseRequest {

	public MessageRequest(Context context, String message) {
		this.setPath("/message");
		this.setMethod(Method.Post);
		this.addFormParameter("uuid", InstallationId.getInstallationId(context));
		// The player id is read from AppCache at construction time, so a player must be cached
		// before this request is created.
		this.addFormParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
		this.addFormParameter("message", message);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) {
		return parseResult(json, fromCache);
	}
	
	public void acceptResult(Integer result, boolean fromCache) {
		
	}
	
	public Integer parseResult(JSONObject json, boolean fromCache) {
		return 0;
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		acceptResult((Integer) object, fromCache);
	}
	
}
