/*
 * Posts the app's status-bar notifications for a metoo, a match or a news item, and cancels them.
 * Every method posts under notification id 0, so a new notification replaces the one shown before
 * and cancelNotification removes whichever is current. Metoo and match notifications open
 * MainActivity with a type_key extra telling it which kind; news opens NewsPushActivity with the
 * news id.
 */
package it.solnotix.android.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import it.solnotix.android.DrawableResources;
import it.solnotix.android.RawIds;
import it.solnotix.android.StringIds;
import it.solnotix.android.model.Player;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.NewsPushActivity;

public class Notifications
{
	public static void showMetooNotification(Context context)
	{
		NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("type_key", "metoo");
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any pending intent already made for the
		// same activity and overwrites its extras, so tapping an older notification for that
		// activity sees the latest extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		String notificationText = context.getString(StringIds.metoo_notification_text);
		
		Notification n = new Notification(DrawableResources.ic_launcher, "metoo", System.currentTimeMillis());
		n.setLatestEventInfo(context, "metoo", notificationText, contentIntent);
		// A custom sound from the raw resources, addressed by package name and resource id.
		n.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawIds.notification);
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		notifManager.notify(0, n);
	}
	
	public static void showMatchNotification(Context context, Player match)
	{
		NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("type_key", "match");
		// The matched Player travels in the intent so MainActivity can show it; its nickname fills
		// the format placeholder of the match text.
		intent.putExtra("player_key", match);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		String notificationText = String.format(context.getString(StringIds.match_notification_text) ,match.getNickname());
		
		Notification n = new Notification(DrawableResources.ic_launcher, "metoo", System.currentTimeMillis());
		n.setLatestEventInfo(context, "metoo", notificationText, contentIntent);
		n.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + RawIds.match);
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		notifManager.notify(0, n);
	}

	public static void showNewsNotification(Context context, String notificationText, int newsId)
	{
		NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Intent intent = new Intent(context, NewsPushActivity.class);
		intent.putExtra("type_key", "news");
		intent.putExtra("news_id_key", newsId);
		intent.putExtra("extra_back", false);
		
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Notification n = new Notification(DrawableResources.ic_launcher, "metoo", System.currentTimeMillis());
		n.setLatestEventInfo(context, "metoo", notificationText, contentIntent);
		// News uses the system default sound instead of a raw resource.
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		notifManager.notify(0, n);
	}

	
	
	public static void cancelNotification(Context context)
	{
		NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Only id 0 is used, so this clears any notification these methods posted.
		notifManager.cancel(0);
	}
}
