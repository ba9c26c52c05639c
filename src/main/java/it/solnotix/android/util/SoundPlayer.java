/*
 * Plays the notification and match raw sounds unless the ringer is silenced, and exposes that
 * ringer check. Both play methods create a one-off MediaPlayer, attach a SoundReleaseListener for
 * completion, and start it.
 */
package it.solnotix.android.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import it.solnotix.android.RawIds;

public class SoundPlayer 
{
	public static boolean isSilentMode(Context context) 
	{
		boolean silentMode = false;
		
		try
		{
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			
			switch (am.getRingerMode()) 
			{
				case AudioManager.RINGER_MODE_SILENT:
					silentMode = true;
					break;
				case AudioManager.RINGER_MODE_NORMAL:
					silentMode = false;
					break;
				// Vibrate mode counts as silent too, so only the normal ringer mode plays sound.
				case AudioManager.RINGER_MODE_VIBRATE:
					silentMode = true;
					break;
			}
		}
		catch (Exception e) 
		{
			// If the ringer mode cannot be read, silentMode stays false and the sound is played.
			e.printStackTrace();
		}
		return silentMode;
	}
	
	public static void playNotificationSound(Context context)
	{
		if(isSilentMode(context))
		{
			return;
		}
		
		try
		{
			MediaPlayer mp = MediaPlayer.create(context, RawIds.notification);
			mp.setOnCompletionListener(new SoundReleaseListener());
			mp.start();
		}
		catch (Exception e)
		{
		}
		
	}
	
	public static void playMatchSound(Context context)
	{
		if(isSilentMode(context))
		{
			return;
		}
		
		try
		{
			MediaPlayer mp = MediaPlayer.create(context, RawIds.match);
			mp.setOnCompletionListener(new SoundReleaseListener());
			mp.start();
		}
		catch (Exception e)
		{
		}
	}
}
