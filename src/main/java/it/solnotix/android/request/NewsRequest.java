/*
 * Fetches the news list for the cached installation and stores it in AppCache. When the list is
 * empty, handleNews clears the response cache of this request's config, so an empty answer is not
 * kept.
 */
package it.solnotix.android.request;

import android.content.Context;

import it.app3.android.blowfish.Request.Method;
import it.solnotix.android.AppCache;
import it.solnotix.android.model.News;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsRequest extends BaseRequest {

	public NewsRequest(Context context) {
		this.setPath("/news");
		this.setMethod(Method.Get);
		// Requires AppCache to already hold an installation, which InstallationRequest stores.
		this.addQueryParameter("idInstallation", Integer.toString(AppCache.getInstallation().getIdInstallation()));
	}

	@Override
	public Object parseJson(JSONObject json, boolean fromCache) throws JSONException {
		return parseNews(json, fromCache);
	}
	
	public void handleNews(List<News> news, boolean fromCache) {
		// The list is stored first, so AppCache is updated even when clearing the cache fails
		// below.
		AppCache.setNews(news);
		// no news: drop the cached response
		if (news == null || news.isEmpty()) {
			try {
				this.getConfig().getCache().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Always returns a list, possibly empty. A missing "news" array throws a JSONException
	 * instead.
	 */
	public List<News> parseNews(JSONObject json, boolean fromCache) throws JSONException {
		JSONArray newsArray = json.getJSONArray("news");
		List<News> news = new ArrayList<News>();
		for (int c = 0; c < newsArray.length(); c++) {
			News item = new News(newsArray.getJSONObject(c));
			news.add(item);
		}
		return news;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleResult(Object object, boolean fromCache) {
		this.handleNews((List<News>) object, fromCache);
	}

}
