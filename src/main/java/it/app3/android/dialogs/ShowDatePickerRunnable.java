/*
 * Runnable that shows an already created date picker dialog.
 */
package it.app3.android.dialogs;

import android.app.DatePickerDialog;

final class ShowDatePickerRunnable implements Runnable
{
	final DatePickerDialog dialog;

	ShowDatePickerRunnable(DatePickerDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		dialog.show();
	}
}
