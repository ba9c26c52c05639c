/*
 * Runnable that sets the prepared text on the prepared text view, so the birthday label can be
 * updated on the UI thread.
 */
package it.solnotix.android.ui;

import android.widget.TextView;

class RegistrationBirthdayRunnable implements Runnable {
	final RegistrationDateCallback callback;
	final TextView view;
	final String text;

	RegistrationBirthdayRunnable(RegistrationDateCallback c, TextView view, String text) {
		callback = c;
		this.view = view;
		this.text = text;
	}

	@Override
	public void run() {
		view.setText(text);
	}
}
