/*
 * Date listener that stores the picked birth date on the activity and shows it in the birthday
 * label.
 */
package it.solnotix.android.ui;

import android.widget.TextView;

import java.util.Date;

import it.app3.android.dialogs.DateListener;
import it.app3.android.dialogs.UiThread;
import it.solnotix.android.ViewIds;

class RegistrationDateCallback implements DateListener {
	final RegistrationBirthdayClick click;

	RegistrationDateCallback(RegistrationBirthdayClick c) {
		click = c;
	}

	@Override
	public void onDateSelected(Date date) {
		// The date must be stored first, because the text below is formatted from
		// activity.birthDate, not from the parameter.
		click.activity.birthDate = date;
		final TextView textView = (TextView) click.activity.findViewById(ViewIds.birthday_textview);
		final String text = click.activity.displayDateFormat.format(click.activity.birthDate);

		// The formatted text is built here, and only the setText call is posted to the UI thread.
		UiThread.runOnUiThread(click.activity, new RegistrationBirthdayRunnable(this, textView, text));
	}
}
