/*
 * Sends Google Analytics events through EasyTracker, with one public method per user action. Each
 * method fixes a category, GAME for in-game actions or APP for app-level ones, plus an action
 * string, and passes them to sendEvent, which prefixes the label with the current club, event and
 * player from AppCache. Nothing is thrown to callers: a failed send is only printed.
 */
package it.solnotix.android.util;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import it.solnotix.android.AppCache;

public class AnalyticsTracker 
{
	public static void trackReceiveMetoo(Context context)
	{
		// Methods without a label send an empty one, leaving only the AppCache prefix; action
		// strings are recorded exactly as written.
		sendEvent(context, "GAME", "reciveMetoo", "");
	}
	
	public static void trackGetInfoUser(Context context, String label)
	{
		sendEvent(context, "GAME", "getInfoUser", label);
	}
	
	protected static void sendEvent(Context context, String category, String action, String label)
	{
		try
		{
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			// The label takes the form (clubId, eventId) meCode: label, so club 3, event 7,
			// me-code AB12 and label x give "(3, 7) AB12: x". If AppCache has no event or player,
			// the dereference throws, the catch prints it and the event is not sent. The value
			// argument is left null.
			easyTracker.send(MapBuilder.createEvent(category, action, "(" + AppCache.getClubId() + ", " + AppCache.getEvent().getId() + ") " + AppCache.getPlayer().getMeCode() + ": " + label, null).build());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void trackExit(Context context)
	{
		sendEvent(context, "GAME", "exit", "");
	}
	
	public static void trackSendMetoo(Context context, String label)
	{
		sendEvent(context, "GAME", "sendMetoo", label);
	}
	
	public static void trackFacebookLogin(Context context)
	{
		sendEvent(context, "APP", "facebookLogin", "");
	}
	
	public static void trackUndoMetoo(Context context, String label)
	{
		sendEvent(context, "GAME", "undoMetoo", label);
	}
	
	public static void trackRecommendToFriend(Context context)
	{
		sendEvent(context, "APP", "recommendToAFriend", "");
	}
	
	public static void trackMatch(Context context, String label)
	{
		sendEvent(context, "GAME", "match", label);
	}
	
	public static void trackRecommendOnFacebook(Context context)
	{
		sendEvent(context, "APP", "recommendOnFacebook", "");
	}
	
	public static void trackInstallation(Context context, String label)
	{
		sendEvent(context, "APP", "installation", label);
	}
	
	public static void trackDisableNotifications(Context context)
	{
		sendEvent(context, "APP", "disableNotifications", "");
	}
	
	public static void trackEventRegistration(Context context, String label)
	{
		sendEvent(context, "APP", "eventRegistration", label);
	}
	
	public static void trackEnableNotifications(Context context)
	{
		sendEvent(context, "APP", "enableNotifications", "");
	}
	
	public static void trackRegistration(Context context, String label)
	{
		sendEvent(context, "APP", "registration", label);
	}
	
	public static void trackEnableAutoFacebookPost(Context context)
	{
		sendEvent(context, "APP", "enableAutoFacebookPost", "");
	}
	
	public static void trackViewNews(Context context, String label)
	{
		sendEvent(context, "APP", "viewNews", label);
	}

	public static void trackDisableAutoFacebookPost(Context context)
	{
		sendEvent(context, "APP", "disableAutoFacebookPost", "");
	}
	
	public static void trackShareMatchOnFacebook(Context context)
	{		
		sendEvent(context, "APP", "shareMatchOnFacebook", "");
	}
}
