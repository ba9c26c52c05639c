package it.app3.android.dialogs;

import java.util.Date;

/**
 * Denotes a date chosen from a date picker dialog.
 */
public interface DateListener
{	
	/**
	 * The date carries the current time of day, not midnight.
	 */
	public void onDateSelected(Date date);
}
