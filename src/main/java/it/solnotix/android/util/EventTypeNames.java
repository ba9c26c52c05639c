/*
 * Upper-cases an event type's name using the device's default locale.
 */
package it.solnotix.android.util;

import it.solnotix.android.model.Event;

import java.util.Locale;

public class EventTypeNames 
{
	public static String toName(Event.Type type)
	{
		return type.toString().toUpperCase(Locale.getDefault());
	}
}
