package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import it.solnotix.android.model.Player;
import it.solnotix.android.request.CountersRequest;
import it.solnotix.android.ui.MainActivity;

import java.util.GregorianCalendar;


/** Starts from a registered, playing player (code 1001, "marco") as the joining jobs leave it. */
public abstract class PlayingTestCase extends AppTestCase {

	/** Registers code 1001 and fills the registration through the app's own requests. */
	protected void playing(Player.Gender gender) throws Exception {
		joinAsPlayer("marco", gender, new GregorianCalendar(1990, 2, 3).getTime());
	}

	/** Another player of the current event, registered on the server stand-in. */
	protected Player other(String code, String nick, String gender) throws Exception {
		server.registerPlayer("device-" + code, code, nick, gender);
		return new Player(server.player(code));
	}

	/** Loads the counters into the store as the app does. */
	protected void loadCounters() throws Exception {
		AppCache.setCounters(null);
		SolnoTix.getBlowfish().execute(new CountersRequest(app));
		waitUntil(() -> AppCache.getCounters() != null);
	}

	/** The main screen, started as registration starts it. */
	protected MainActivity main() throws Exception {
		return launch(new Intent(app, MainActivity.class));
	}

	protected String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Waits for a new alert (not a progress dialog) with that message and answers OK; its listener runs. */
	protected void answer(String message) throws Exception {
		assertEquals(message, alertMessage());
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
