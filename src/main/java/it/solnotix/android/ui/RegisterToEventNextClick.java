/*
 * Click listener that forwards each tap to onNextPressed of the RegisterToEventActivity it holds.
 */
package it.solnotix.android.ui;

import android.view.View;

class RegisterToEventNextClick implements View.OnClickListener {
	final RegisterToEventActivity activity;

	RegisterToEventNextClick(RegisterToEventActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.onNextPressed();
	}
}
