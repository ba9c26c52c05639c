package it.solnotix.android.ui;

import android.view.View;

import it.solnotix.android.model.Player;

class RegistrationFemaleClick implements View.OnClickListener {
	final RegistrationActivity activity;
	final View maleView;
	final View femaleView;

	RegistrationFemaleClick(RegistrationActivity a, View m, View f) {
		activity = a;
		maleView = m;
		femaleView = f;
	}

	@Override
	public void onClick(View v) {
		// Female ends selected and male unselected, as the stored gender says.
		maleView.setSelected(false);
		femaleView.setSelected(true);

		activity.gender = Player.Gender.Female;
	}
}
