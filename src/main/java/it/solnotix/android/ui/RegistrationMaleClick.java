package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.model.Player;

class RegistrationMaleClick implements View.OnClickListener {
	final RegistrationActivity activity;
	final View maleView;
	final View femaleView;

	RegistrationMaleClick(RegistrationActivity a, View m, View f) {
		activity = a;
		maleView = m;
		femaleView = f;
	}

	@Override
	public void onClick(View v) {
		// The two views always end in opposite selection states, and gender is set to Male on
		// every click.
		maleView.setSelected(!maleView.isSelected());
		femaleView.setSelected(!maleView.isSelected());

		activity.gender = Player.Gender.Male;
	}
}
