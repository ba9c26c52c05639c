package it.app3.android.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps the Facebook SDK session for one activity: login, profile fetch, publish-permission
 * checks, feed posts and the native share dialog. The access token and its expiry are kept in the
 * "fb_pref" preferences so a later instance can reopen the session without prompting.
 */
public class FacebookManager {

	protected static final String TAG = FacebookManager.class.getSimpleName();

	/* VARIABLES */
	protected final String appId; //facebook app id, from manifest
	/**
	 * Shared by read login, publish login and publish-permission requests; entries build up until
	 * clearPermissions is called.
	 */
	protected final List permissions = new ArrayList(); //additional permissions to request
	protected final Activity activity; //calling activity
	
	/**
	 * Set only after the profile fetch that follows login succeeds; isSessionValid requires it, so
	 * an open session whose profile never arrived does not count as logged in.
	 */
	protected GraphUser user; //user info of the logged in user
	protected String accessToken; //facebook access token
	/**
	 * In milliseconds on the System.currentTimeMillis clock; 0 means unknown, which isTokenValid
	 * treats as expired.
	 */
	protected long tokenExpiration; //access token expiration
	protected SharedPreferences prefs; //shared preferences to store data between sessions
	
	/**
	 * Set by showShareDialog and read by DialogResultListener; null when the dialog could not be
	 * shown.
	 */
	protected ShareListener shareListener; //callback for a dialog share request
	
	
	/* CONSTRUCTOR */
	public FacebookManager(Activity activity) {
		// fetch facebook appid from manifest
        ApplicationInfo ai = null;
        try {
            ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		// A missing meta-data entry aborts construction, since every session built later needs the
		// app id.
		appId = ai.metaData.getString("com.facebook.sdk.ApplicationId");
		if(appId == null)
			throw new RuntimeException("com.facebook.sdk.ApplicationId not found in AndroidManifest.xml");
		// A session is installed only when none exists, so an already active one is kept across
		// new instances.
		if (Session.getActiveSession() == null) {
            Session.setActiveSession(new Session(activity));
        }
        this.activity = activity; // calling activity
        prefs = activity.getSharedPreferences("fb_pref", Context.MODE_PRIVATE);
        // Reads prefs, so it must run after prefs is assigned above.
        loadSavedToken(); //load token and expiration from previous saves
	}
	
	/**
	 * Each login attempt gets its own listener; tokenSet tells it whether a cached token was
	 * tried, so a rejected one can fall back to a fresh login.
	 */
	protected Session.StatusCallback createStatusCallback(boolean publish, AtomicBoolean tokenSet, LoginListener listener) {
		return new SessionStatusListener(this, tokenSet, listener, publish);
	}
	
	/**
	 * @return Base64 encoded SHA hash of the first signing certificate of the app, or null
	 */
	public String getKeyHash(Context c) {
		try {
	        PackageInfo info = c.getPackageManager().getPackageInfo(
	                c.getPackageName(),
	                PackageManager.GET_SIGNATURES);
	        // Returns inside the first iteration, so only the first signature is hashed; with no
	        // signatures the method returns null.
	        for (int i = 0; i < info.signatures.length; i++) {
	            Signature signature = info.signatures[i];
	            MessageDigest md = MessageDigest.getInstance("SHA");
	            md.update(signature.toByteArray());
	            return Base64.encodeToString(md.digest(), Base64.DEFAULT);
	        }
	    } catch (PackageManager.NameNotFoundException e) {
	    	e.printStackTrace();
	    } catch (NoSuchAlgorithmException e) {
	    	e.printStackTrace();
	    }
	    return null;
	}
	
	public void clearPermissions() {
		permissions.clear();
	}
	
	/* PUBLIC METHODS */

	/**
	 * Forwarder for session callback. When this method is called in the calling activity, it is forwarded to facebook sdk.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
	    if(Session.getActiveSession()!=null) {
    		Session.getActiveSession().onActivityResult(activity, requestCode, resultCode, data);
    	}
		// Runs whether or not a session exists, so share-dialog results still reach shareListener.
		handleDialogResult(requestCode, resultCode, data);
	}
	
	/**
	 * Start asynchronous login with default permissions.
	 * "LoginListener.onLoggedIn" will be called when login is complete ("onAlreadyLoggedIn" if a valid session exists),
	 * otherwise "onFailure" will be called.
	 * @param activity The current activity
	 * @param listener Callback upon completion
	 */
	public void startLogin(Activity activity, LoginListener listener) {
		authorize(activity, false, listener);
	}
	
	/**
	 * A fully valid session answers at once; an unexpired cached token reopens the session without
	 * UI; otherwise a new login opens. publish picks openForPublish over openForRead.
	 */
	protected void authorize(Activity activity, boolean publish, LoginListener listener) {
		if (isSessionValid()) {
			listener.onAlreadyLoggedIn(user, accessToken);
		} else {
			// try using existing access token. If it fails, then try to get a new one
			AtomicBoolean tokenSet = new AtomicBoolean(false);
			if (isTokenValid()) {
				// Marks the cached token as tried, so SessionStatusListener retries with
				// openSession instead of reporting failure if it is rejected.
				tokenSet.set(true);
				// use pre-exisitng access token
				AccessToken aToken = AccessToken.createFromExistingAccessToken(accessToken, null, null, null, null);
				Session.openActiveSessionWithAccessToken(activity, aToken, createStatusCallback(publish, tokenSet, listener));
			} else {
				openSession(publish, createStatusCallback(publish, tokenSet, listener));
			}
		}
	}
	
	
	/**
	 * Check for the "publish_actions" permission.
	 * PendingAction.onHasPermission will be called when finished if permission is granted.
	 * Otherwise, PendingAction.onNoPermission will be called.
	 * @param action PendingAction to perform if successful.
	 */
	public void ensurePublishPermissions(final PendingAction action) {
		
		// Without a logged-in user there is no id for the permissions path, so this goes straight
		// to onNoPermission.
		if (isSessionValid()) {
			checkPermissions(new PermissionCheckCallback(this, action));
		} else {
			action.onNoPermission();
		}
	}
	
	protected void requestPublishPermissions(PermissionRequestCallback callback) {
		final Session fbSession = Session.getActiveSession();
		// Asks for every entry in permissions, not only publish_actions.
		Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(activity, permissions);
		request.setCallback(new SessionOpenCallback(this, callback));
		fbSession.requestNewPublishPermissions(request);
	}
	
	/**
	 * Fetch the profile of the current user.
	 * ProfileCallback.onSuccess will be called on success. Otherwise, ProfileCallback.onFailure will be called.
	 * @param callback Asynchronous callback
	 */
	public void fetchProfile(final ProfileCallback callback) {
		
		Session session = Session.getActiveSession();
		// Fails at once unless the active session is open.
		if (session == null || !session.isOpened()) {
			callback.onFailure();
			return;
		}
		
		Request request = new Request(Session.getActiveSession(), "me", null, HttpMethod.GET);
		// The token handed to onSuccess comes from the session captured above.
		request.setCallback(new ProfileRequestCallback(this, callback, session));
		request.executeAsync();
	}
	
	protected void checkPermissions(PermissionsCallback callback) {
		
		if (isSessionValid()) {
			// user is non-null here because isSessionValid just checked it.
			String path = "/" + user.getId() + "/permissions";
	        Request request = new Request(Session.getActiveSession(), path, null, HttpMethod.GET);
	        request.setCallback(new PermissionsRequestCallback(this, callback));
	        RequestAsyncTask task = new RequestAsyncTask(request);
	        task.execute();
		} else {
			callback.onFailure();
		}
	}
	
	/**
	 * Add a permission to be requested
	 * @param permission - publish_actions
	 */
	public void addPermission(String permission) {
		this.permissions.add(permission);
	}
	
	/**
	 * Publish a feed post to one's facebook time line
	 * This will first ensure that you have permissions to publish. If you don't, then it will ask for permissions.
	 * ShareListener.onSuccess will be called when post succeeds. Otherwise, ShareListener.onFailure will be called.
	 * @param name Title
	 * @param caption Caption
	 * @param description Description
	 * @param link Url of site to link to
	 * @param picture Url of picture link
	 */
	public void share(String name, String caption, String description, String link, String picture, ShareListener listener) {
		
		// Needs an existing login; this never starts one, it only reports failure.
		if (isSessionValid()) {
			// make sure we have permissions
			ensurePublishPermissions(new PendingFeedPost(this, name, caption, description, link, picture, listener));
		} else {
			listener.onFailure();
		}
	}
	
	protected void openSession(boolean publish, Session.StatusCallback statusCallback) {
		
		// Replaces the active session, dropping any previous one, and binds it to the manifest app
		// id.
		Session curSession = new Session.Builder(activity).setApplicationId(appId).build();
        Session.setActiveSession(curSession);

        Session.OpenRequest openRequest = new Session.OpenRequest(activity);
        openRequest.setPermissions(permissions);
        openRequest.setDefaultAudience(SessionDefaultAudience.FRIENDS);
        // Tries the installed Facebook app first, then falls back to a web dialog.
        openRequest.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
        openRequest.setCallback(statusCallback);
        if (publish) {
        	curSession.openForPublish(openRequest);
        } else {
        	curSession.openForRead(openRequest);
        }
	}
	
	/**
	 * Presents a Facebook Native Share Dialog.
	 * Returns false if the dialog can't be presented.
	 *
	 * @param name The name of the shared object
	 * @param caption Caption of the shared object
	 * @param description The description to display on the shared object
	 * @param link The link for the object
	 * @param picture The url to a picture for the shared object
	 */
	
	public boolean showShareDialog(Activity activity, String link, String name, String caption, final String description, String picture, final ShareListener listener) {
	    FacebookDialog.ShareDialogBuilder builder = new FacebookDialog.ShareDialogBuilder(activity);
	    if(!builder.canPresent()) {
	    	// Cleared so a listener from an earlier dialog is not called by a later result.
	    	shareListener=null;
	    	return false;
	    } else {
	    	this.shareListener = listener;
	    	builder.setLink(link);
		    builder.setName(name);
		    builder.setCaption(caption);
		    builder.setDescription(description);
		    builder.setPicture(picture);
		    FacebookDialog dialog = builder.build();
		    dialog.present();
	        return true;
	    }
	}
	
	/**
	 * Login with Publish permissions
	 * Use this method when you know you want publish permissions. If your session has not yet been created,
	 * this will create it for you with publish permissions.
	 * Upon success, the LoginListener.onLoggedIn (or onAlreadyLoggedIn) will be called, otherwise, the LoginListener.onFailure will be called
	 * @param activity The current activity
	 * @param listener Asynchronous callback
	 */
	public void loginForPublish(Activity activity, LoginListener listener) {
		
		authorize(activity, true, listener);
	}
	
	protected void fetchTokenInfo(String token) {
		Bundle params = new Bundle();
	    params.putString("client_id", appId);
	    params.putString("access_token", token);
		// ExpiryCallback turns the reported expires_in into tokenExpiration and saves it.
		Request request = new Request(Session.getActiveSession(), "oauth/access_token_info", params, HttpMethod.GET);
		request.setCallback(new ExpiryCallback(this));
		request.executeAsync();
	}
	
	protected void postFeed(String name, String caption, String description, String link, String picture, final ShareListener listener) {
		
		Bundle params = new Bundle();
		// Null fields are left out of the post rather than sent empty.
		if (name !=null)
			params.putString("name", name);
		if (caption !=null)
			params.putString("caption", caption);
		if (description !=null)
			params.putString("description", description);
		if (link !=null)
			params.putString("link", link);
		if (picture !=null)
			params.putString("picture", picture);
		
		Request request = new Request(Session.getActiveSession(), "me/feed", params, HttpMethod.POST);

	    request.setCallback(new FeedPostCallback(this, listener));
	    RequestAsyncTask task = new RequestAsyncTask(request);
	    task.execute();
	}
	
	/**
	 * @return true if valid session exists
	 */
	public boolean isSessionValid() {
        Session curSession = Session.getActiveSession();
		// All four must hold; a token alone, as loaded from preferences, is not enough.
		return accessToken != null && user != null && curSession != null && curSession.isOpened();
	}
	
	
	/* UTILITIES */
	
	protected boolean handleDialogResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == 64207) {//FB Dialog share
	    	// Results without data are not passed to the dialog handler, so no share listener is
	    	// called.
	    	if( data != null) {
	    		FacebookDialog.PendingCall pendingCallId = new FacebookDialog.PendingCall(requestCode);
	    		FacebookDialog.handleActivityResult(activity, pendingCallId, requestCode, data, new DialogResultListener(this));
	    	}
	        return true;
	    }
	    return true;
	}
	
	public GraphUser getUser() {
		
		return user;
	}
	
	public String getAccessToken() {
		
		if (accessToken != null) {
			return accessToken;
		}
		Session session = Session.getActiveSession();
		if (session !=null) {
			accessToken = session.getAccessToken();
			saveToken();
		}
		return accessToken;
	}
	
	protected boolean isTokenValid() {
		
		// An expiry of 0, never set or cleared, always fails here.
		return (accessToken != null && tokenExpiration > System.currentTimeMillis());
	}
	
	/* STORAGE */
	public void loadSavedToken() {
		// Missing keys give null and 0: no token, and an expiry already past.
		accessToken = prefs.getString("access_token", null);
		tokenExpiration = prefs.getLong("token_expiration", 0);
	}
	
	public void clearSavedToken() {
		// Memory is cleared first, so even if the write below fails the in-memory token stays
		// gone.
		accessToken = null;
		tokenExpiration = 0;
		try {
	       SharedPreferences.Editor editor = prefs.edit();
	       editor.remove("access_token");
	       editor.remove("token_expiration");
	       editor.commit();
	   }
		catch (Exception e) {
	   	e.printStackTrace();
	   }
	}
	
	public void saveToken() {
		
		// A null token is never written, so a save cannot bring back a cleared token.
		if (accessToken != null) {
		    try {
		       SharedPreferences.Editor editor = prefs.edit();
		       editor.putString("access_token", accessToken);
		       editor.putLong("token_expiration", tokenExpiration);
		       editor.commit();
		   }
			catch (Exception e) {
		   	e.printStackTrace();
		   }
		}
	}
}
