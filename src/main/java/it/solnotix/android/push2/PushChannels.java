/*
 * Subscribes and unsubscribes the device to push channels named by a fixed prefix plus an id:
 * news, I_ for an id club, G_ for a group, Y_ for a year and C_ for a category. All routes end in
 * subscribeChannel or unsubscribeChannel, which catch failures so callers never see an exception.
 */
package it.solnotix.android.push2;

import android.content.Context;

import com.parse.PushService;

import it.app3.android.b.Logger;
import it.solnotix.android.ui.MainActivity;

import java.util.Calendar;
import java.util.Date;

public class PushChannels
{
	protected static final String TAG = PushChannels.class.getSimpleName();
	
	public static void subscribeNews(Context context)
	{
		subscribeChannel(context, "news");
	}
	
	public static void subscribeIdChannel(Context context, int idClub)
	{
		subscribeChannel(context, "I_" + idClub);
	}
	
	public static void subscribeGroup(Context context, String id)
	{
		subscribeChannel(context, "G_" + id);
	}
	
	public static void subscribeYear(Context context, Date creationDate)
	{
		try
		{
			Calendar creationCal = Calendar.getInstance();
			creationCal.setTime(creationDate);
			// The channel is Y_ followed by the year number of the creation date; any exception
			// here is only printed and nothing is subscribed.
			int year = creationCal.get(Calendar.YEAR);
			subscribeChannel(context, "Y_" + year);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void unsubscribeNews(Context context)
	{
		unsubscribeChannel(context, "news");
	}
	
	public static void subscribeCategory(Context context, int categoryId)
	{
		subscribeChannel(context, "C_" + categoryId);
	}
	
	public static void subscribeChannel(Context context, String channelName)
	{
		try
		{
			// MainActivity is the activity Parse opens for pushes on this channel.
			PushService.subscribe(context, channelName, MainActivity.class);
		}
		catch (Exception e)
		{
			Logger.error(TAG, "cannot register to channel: " + channelName);
			e.printStackTrace();
		}
	}
	
	public static void unsubscribeChannel(Context context, String channelName)
	{
		try
		{
			PushService.unsubscribe(context, channelName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
