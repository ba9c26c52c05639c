package it.solnotix.android.ui;

import android.view.View;

/**
 * One listener per digit button; index is the value passed to appendDigit.
 */
class RegisterToEventSelectClick implements View.OnClickListener {
	final RegisterToEventActivity activity;
	final int index;

	RegisterToEventSelectClick(RegisterToEventActivity a, int i) {
		activity = a;
		index = i;
	}

	@Override
	public void onClick(View v) {
		activity.appendDigit(index);
	}
}
