/*
 * Fills the age and me-code string resources' format placeholders with the given value, using
 * String.format.
 */
package it.solnotix.android.util;

import android.content.Context;

import it.solnotix.android.StringIds;

public class ResourceFormatter 
{
	public static String formatAge(Context context, int age)
	{
		return String.format(context.getString(StringIds.age_str), age);
	}
	
	public static String formatMecode(Context context, String mecode)
	{
		return String.format(context.getString(StringIds.mecode_str), mecode);
	}
}
