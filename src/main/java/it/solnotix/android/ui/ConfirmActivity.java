/*
 * Shows the profile of the player passed under extra_player: nickname, age computed from the
 * birthdate, meCode and a gender icon. Back and send buttons get listener objects built with this
 * activity. submitConfirmation tracks the send, shows a progress dialog and executes a
 * MetooRequest for that player's meCode. The activity and the dialog go to the finish and error
 * callbacks.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import it.solnotix.android.DrawableResources;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.MetooRequest;
import it.solnotix.android.util.AgeCalculator;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.util.ResourceFormatter;
import it.solnotix.android.model.Player;

public class ConfirmActivity extends BaseActivity {

	protected Player player;

	protected void submitConfirmation() {
		AnalyticsTracker.trackSendMetoo(this, player.getMeCode());
		final ProgressDialog dialog = ProgressDialog.show(this, null, getString(StringIds.loading));
		MetooRequest request = new MetooRequest(this, player.getMeCode());
		request.setOnFinishListener(new ConfirmMetooCallback(this, dialog));
		request.setOnErrorListener(new ConfirmErrorCallback(this, dialog));
		SolnoTix.getBlowfish().execute(request);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_confirm);

		// The launching intent must have extras holding a serialized Player under extra_player,
		// because every view below reads from it.
		player = (Player) getIntent().getExtras().getSerializable("extra_player");

		findViewById(ViewIds.back_imagebutton).setOnClickListener(new ConfirmBackListener(this));

		findViewById(ViewIds.send_imagebutton).setOnClickListener(new ConfirmSendListener(this));

		((TextView) findViewById(ViewIds.name_textview)).setText(player.getNickname());

		((TextView) findViewById(ViewIds.age_textview)).setText(ResourceFormatter.formatAge(this,
				AgeCalculator.calculateAge(player.getBirthdate())));

		((TextView) findViewById(ViewIds.mecode_textview)).setText(ResourceFormatter.formatMecode(this, player.getMeCode()));

		ImageView genderIcon = (ImageView) findViewById(ViewIds.gender_imageview);
		// Only Male gets the man icon. Female or a null gender both show the woman icon.
		if (Player.Gender.Male == player.getGender()) {
			genderIcon.setImageResource(DrawableResources.symbol_man_bg);
		} else {
			genderIcon.setImageResource(DrawableResources.symbol_woman_bg);
		}
	}
}
