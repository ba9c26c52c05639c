/*
 * Click listener that removes the last entered digit in the RegisterToEventActivity it holds.
 */
package it.solnotix.android.ui;

import android.view.View;

class RegisterToEventBackClick implements View.OnClickListener {
	final RegisterToEventActivity activity;

	RegisterToEventBackClick(RegisterToEventActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View view) {
		activity.deleteLastDigit();
	}
}
