package it.solnotix.android.ui;

import android.view.View;

/**
 * One listener per digit button; digit is the value passed to appendDigit.
 */
class RegisterToEventSelectClick implements View.OnClickListener {
	final RegisterToEventActivity activity;
	final int digit;

	RegisterToEventSelectClick(RegisterToEventActivity a, int d) {
		activity = a;
		digit = d;
	}

	@Override
	public void onClick(View v) {
		activity.appendDigit(digit);
	}
}
