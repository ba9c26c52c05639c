/*
 * Registers this device with the server through a POST and caches the response in an ExpiringCache
 * built for this request. On success it stores the Installation, subscribes to a push channel
 * named after its id, and reports it to analytics. NewsRequest and PlayerRegisterRequest later
 * read the cached installation's id, so this request has to succeed before either is built.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.NetworkConfig;
import it.app3.android.blowfish.Request.Method;
import it.app3.android.blowfish.cache.ExpiringCache;
import it.solnotix.android.AppCache;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.push2.PushChannels;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.model.Installation;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallationRequest extends BaseRequest {
	
	/**
	 * Kept so that handleInstallation can subscribe to push and track analytics after the response
	 * arrives.
	 */
	protected final Context context;

	public InstallationRequest(Context context) {
		this.context = context;
		this.setPath("/installation");
		this.setMethod(Method.Post);
		// The model and OS release are joined with spaces, so model "X1" on release "9" gives
		// "Android X1 9".
		String name = "Android " + android.os.Build.MODEL + " " + android.os.Build.VERSION.RELEASE;
		NetworkConfig config = SolnoTix.createNetworkConfig();
		// This cache, with its own expiry value, replaces the default config set by the
		// BaseRequest constructor.
		ExpiringCache cache = ExpiringCache.create(context, 86400000);
		config.setCache(cache);
		this.setConfig(config);
		this.addFormParameter("uuid", InstallationId.getInstallationId(context));
		this.addFormParameter("idClub", Integer.toString(AppCache.getClubId()));
		this.addFormParameter("version", Integer.toString(AppCache.getVersionCode(context)));
		this.addFormParameter("description", name);
		this.addFormParameter("platform", "ANDROID");
		this.addFormParameter("parseObjectId", SolnoTix.getParseInstallationId());
	}	

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parseInstallation(json, fromCache);
	}

	public void handleInstallation(Installation installation, boolean fromCache) {
		// The installation is stored before the push and analytics steps, so it stays cached even
		// if a later step fails.
		AppCache.setInstallation(installation);
		PushChannels.subscribeIdChannel(context, installation.getIdInstallation());
		// Analytics failures are printed and swallowed so that they never undo the stored
		// installation or the channel subscription.
		try {
			AnalyticsTracker.trackInstallation(context, Integer.toString(installation.getIdInstallation()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Installation parseInstallation(JSONObject json, boolean fromCache) throws JSONException {
		JSONObject installationObject = json.getJSONObject("installation");
		return new Installation(installationObject);
	}

	@Override
	public void handleResult(Object object, boolean fromCache) {
		handleInstallation((Installation) object, fromCache);
	}
	
}
