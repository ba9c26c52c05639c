package it.solnotix.android.ui;

import android.view.View;

class RegistrationNextClick implements View.OnClickListener {
	final RegistrationActivity activity;

	RegistrationNextClick(RegistrationActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// Both validation and the register request happen in the activity.
		activity.validateAndRegister();
	}
}
