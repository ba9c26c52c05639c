/*
 * Base class for tests that start from player 1001 already joined and playing. playing and toMain
 * join through joinAsPlayer, other adds players on the server, and the remaining helpers launch
 * screens and wait on dialogs and requests. settle reaches into the app's RequestExecutor and
 * waits until its queues are empty, then runs the main looper, so checks made after it see every
 * request's result.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import it.app3.android.blowfish.RequestExecutor;
import it.solnotix.android.model.Player;
import it.solnotix.android.request.CountersRequest;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.SettingsActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** Starts from a registered, playing player (code 1001) as the joining jobs leave it, on its own or through the launcher. */
public abstract class PlayingTestCase extends AppTestCase {

	/** Registers code 1001 and fills the registration through the app's own requests. */
	protected void playing(Player.Gender gender) throws Exception {
		// Calendar months count from zero, so month 2 is the third month.
		joinAsPlayer("marco", gender, new GregorianCalendar(1990, 2, 3).getTime());
	}

	/** Another player of the current event, registered on the server stand-in. */
	protected Player other(String code, String nick, String gender) throws Exception {
		// Each other player gets its own device id, so its code is not tied to this device.
		server.registerPlayer("device-" + code, code, nick, gender);
		return new Player(server.player(code));
	}

	/** Loads the counters into the store as the app does. */
	protected void loadCounters() throws Exception {
		// Clearing the counters first keeps waitUntil from passing on counters stored earlier.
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
		// Runs what the button's listener posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}


	/** Joins with code 1001 and registers through the app's requests, then starts the app: the splash's way to the main screen. */
	protected Intent toMain() throws Exception {
		joinAsPlayer("anna", Player.Gender.Female, new Date(800000000000L));
		launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Idles the main looper 2300 ms so the splash's delayed work runs and starts its next
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
		return nextStarted();
	}

	protected MainActivity startMain() throws Exception {
		return launch(toMain());
	}

	/** The news page's menu button opens settings. */
	protected SettingsActivity openSettings(MainActivity main) throws Exception {
		main.findViewById(ViewIds.menu_imagebutton).performClick();
		return launch(nextStarted());
	}

	/** Waits for a showing alert with that message (a progress dialog may come first) and returns it. */
	protected AlertDialog alertSaying(Activity activity, int message) throws Exception {
		String text = activity.getString(message);
		AlertDialog[] dialog = new AlertDialog[1];
		// Polls until the latest alert is showing with the wanted message. A progress dialog shown
		// first fails the check on each poll and is passed over.
		waitUntil(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && dialog[0].isShowing()
				&& text.equals(String.valueOf(shadowOf(dialog[0]).getMessage())));
		return dialog[0];
	}

	/** Waits until the app's requests have all answered, then runs what they posted to the main thread. */
	protected void settle() throws Exception {
		// The queues list is private, so reflection reads the executor's live list and the wait
		// can see it empty out.
		Field field = RequestExecutor.class.getDeclaredField("queues");
		field.setAccessible(true);
		List<?> queues = (List<?>) field.get(SolnoTix.getBlowfish());
		// Empty queues mean every request has answered; idle then runs the callbacks they posted.
		waitUntil(() -> queues.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
	}
}
