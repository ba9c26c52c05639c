/*
 * Click listener that treats a tap as the back button of the RegistrationActivity it holds.
 */
package it.solnotix.android.ui;

import android.view.View;

class RegistrationBackClick implements View.OnClickListener {
	final RegistrationActivity activity;

	RegistrationBackClick(RegistrationActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
