/*
 * Click listener that opens a date picker preset to the activity's current birth date and hands
 * the picked date to RegistrationDateCallback.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.app3.android.dialogs.Dialogs;

class RegistrationBirthdayClick implements View.OnClickListener {
	final RegistrationActivity activity;

	RegistrationBirthdayClick(RegistrationActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Dialogs.showDatePicker(activity, activity.birthDate, new RegistrationDateCallback(this));
	}
}
