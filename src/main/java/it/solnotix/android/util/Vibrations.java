/*
 * Runs vibration patterns of 200 ms pulses separated by 100 ms pauses: five pulses for the long
 * form, two for the short one.
 */
package it.solnotix.android.util;

import android.content.Context;
import android.os.Vibrator;

public class Vibrations 
{
	public static void vibrateLong(Context context)
	{
		try
		{
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// -1 plays the pattern once without repeating.
			vibrator.vibrate(new long[] { 0, 200, 100, 200, 100, 200, 100, 200, 100, 200 }, -1);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void vibrateShort(Context context)
	{
		try
		{
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(new long[] { 0, 200, 100, 200, 100 }, -1);
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
