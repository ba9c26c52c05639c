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
		this.addFormParameter("idPlayer", Integer.toString(AppCache.getPlayer().getId()));
		this.addFormParameter("message", message);
	}	

	@Override
	public Object parseJson(JSONObject json, boolean nocache) {
		return parseResult(json, nocache);
	}
	
	public void acceptResult(Integer result, boolean nocache) {
		
	}
	
	public Integer parseResult(JSONObject json, boolean nocache) {
		return 0;
	}

	@Override
	public void handleResult(Object object, boolean nocache) {
		acceptResult((Integer) object, nocache);
	}
	
}
