package it.app3.android.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Passes the date set in a date picker dialog on to a DateListener.
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
	final DateListener listener;
	
	DateSetListener(DateListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int day) {
		// The calendar starts at the current time, so the hour, minutes, seconds and milliseconds
		// of now stay in the result; month is zero-based.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, day);
		Date date = cal.getTime();
		listener.onDateSelected(date);
	}
}
