// Part of the stand-in for the Facebook Android SDK 3.x (no counterpart in the original SDK): the
// fake "Facebook" behind the stand-in Session and Request. It holds the test account, the tokens
// issued for it and the recorded feed posts, and answers the graph calls the app makes:
// "me", "{id}/permissions", "oauth/access_token_info" (GET) and "me/feed" (POST).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.model.StubGraphObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class StubBackend {

	static final String TAG = "FacebookStub";

	/** What "oauth/access_token_info" reports as expires_in (60 days, in seconds). */
	static final int EXPIRES_IN_SECONDS = 5183999;

	private static final class Account {
		final String id, firstName, gender, birthday;
		final List<String> permissions;

		Account(String id, String firstName, String gender, String birthday, List<String> permissions) {
			this.id = id;
			this.firstName = firstName;
			this.gender = gender;
			this.birthday = birthday;
			this.permissions = permissions == null ? new ArrayList<String>() : new ArrayList<String>(permissions);
		}
	}

	private static Account account;
	private static final Set<String> issuedTokens = new HashSet<String>();
	private static final List<Bundle> feedPosts = new ArrayList<Bundle>();
	private static int tokenCounter;
	private static int postCounter;

	private StubBackend() {
	}

	static synchronized void setAccount(String id, String firstName, String gender, String birthday, List<String> permissions) {
		// Tokens belong to one account: switching or clearing the account makes old tokens invalid.
		issuedTokens.clear();
		account = id == null ? null : new Account(id, firstName, gender, birthday, permissions);
	}

	static synchronized void reset() {
		account = null;
		issuedTokens.clear();
		feedPosts.clear();
		tokenCounter = 0;
		postCounter = 0;
	}

	/** A login by the test account: a new token for it, or null when no account is set. */
	static synchronized String issueToken() {
		if (account == null) {
			return null;
		}
		String token = "stub-token-" + account.id + "-" + (++tokenCounter);
		issuedTokens.add(token);
		return token;
	}

	static synchronized boolean isValidToken(String token) {
		return account != null && token != null && issuedTokens.contains(token);
	}

	/** True when the test account exists and has granted every one of the given permissions. */
	static synchronized boolean grantsAll(Collection<String> permissions) {
		return account != null && (permissions == null || account.permissions.containsAll(permissions));
	}

	static synchronized List<Bundle> getFeedPosts() {
		List<Bundle> copy = new ArrayList<Bundle>();
		for (Bundle b : feedPosts) {
			copy.add(new Bundle(b));
		}
		return Collections.unmodifiableList(copy);
	}

	static synchronized void clearFeedPosts() {
		feedPosts.clear();
	}

	static void postToMain(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	static synchronized Response answer(Request request) {
		Response response = answerInner(request);
		Log.d(TAG, request.httpMethod + " " + request.graphPath + " " + request.parameters + " -> " + response);
		return response;
	}

	private static Response answerInner(Request request) {
		Session session = request.session;
		String token = session != null && session.isOpened() ? session.getAccessToken() : null;
		if (token == null) {
			return error(request, 104, "OAuthException", "An access token is required to request this resource.");
		}
		if (!isValidToken(token)) {
			return error(request, 190, "OAuthException", "Invalid OAuth access token.");
		}
		String path = request.graphPath == null ? "" : request.graphPath;
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		Bundle params = request.parameters;
		try {
			if (request.httpMethod == HttpMethod.GET) {
				if (path.equals("me") || path.equals(account.id)) {
					JSONObject user = new JSONObject();
					user.put("id", account.id);
					if (account.firstName != null) {
						user.put("first_name", account.firstName);
						user.put("name", account.firstName);
					}
					if (account.gender != null) {
						user.put("gender", account.gender);
					}
					if (account.birthday != null) {
						user.put("birthday", account.birthday);
					}
					return ok(request, user);
				}
				if (path.equals("me/permissions") || path.equals(account.id + "/permissions")) {
					JSONObject granted = new JSONObject();
					granted.put("installed", 1);
					for (String permission : account.permissions) {
						granted.put(permission, 1);
					}
					JSONObject result = new JSONObject();
					result.put("data", new JSONArray().put(granted));
					return ok(request, result);
				}
				if (path.equals("oauth/access_token_info")) {
					String asked = params == null ? null : params.getString("access_token");
					if (asked != null && !isValidToken(asked)) {
						return error(request, 190, "OAuthException", "Invalid OAuth access token.");
					}
					JSONObject info = new JSONObject();
					info.put("access_token", asked != null ? asked : token);
					info.put("token_type", "bearer");
					info.put("expires_in", EXPIRES_IN_SECONDS);
					return ok(request, info);
				}
			} else if (request.httpMethod == HttpMethod.POST) {
				if (path.equals("me/feed") || path.equals(account.id + "/feed")) {
					if (!account.permissions.contains("publish_actions")) {
						return error(request, 200, "OAuthException",
								"(#200) The user hasn't authorized the application to perform this action");
					}
					feedPosts.add(params == null ? new Bundle() : new Bundle(params));
					JSONObject result = new JSONObject();
					result.put("id", account.id + "_" + (++postCounter));
					return ok(request, result);
				}
			}
		} catch (JSONException e) {
			return error(request, -1, "JSONException", e.getMessage());
		}
		return error(request, 100, "GraphMethodException",
				"Unsupported " + request.httpMethod + " request: " + request.graphPath);
	}

	private static Response ok(Request request, JSONObject json) {
		return new Response(request, new StubGraphObject(json), null);
	}

	private static Response error(Request request, int code, String type, String message) {
		return new Response(request, null, new FacebookRequestError(code, type, message));
	}
}
