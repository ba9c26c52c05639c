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
		// Male ends selected and female unselected, as the stored gender says.
		maleView.setSelected(true);
		femaleView.setSelected(false);

		activity.gender = Player.Gender.Male;
	}
}
