/*
 * Opens settings, the report screen and a match with a second registered player, then sends the
 * close-all broadcast. Settings and report must be finishing, while the match screen stays. It
 * builds on the screen helpers that PlayingTestCase provides.
 */
package it.solnotix.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.BaseActivity;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.MatchActivity;
import it.solnotix.android.ui.ReportProblemActivity;
import it.solnotix.android.ui.SettingsActivity;

import org.junit.Test;

/** Job 18: the close-all broadcast finishes every open screen but the match screen. */
public class CloseAllTest extends PlayingTestCase {

	@Test
	public void closeAllFinishesEveryScreenButTheMatch() throws Exception {
		MainActivity main = startMain();
		SettingsActivity settings = openSettings(main);
		settings.findViewById(ViewIds.report_problem_imagebutton).performClick();
		ReportProblemActivity report = launch(nextStarted());

		server.registerPlayer("other-device", "1002", "marco", "M");
		// startMatch is called directly with the second player's server data, and the screen it
		// starts is then launched.
		main.startMatch(new Player(server.player("1002")));
		MatchActivity match = launch(nextStarted());

		app.sendBroadcast(new Intent(BaseActivity.CLOSE_ALL_ACTION));
		// Broadcast receivers run on the main looper, so the looper is idled before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		assertTrue(report.isFinishing());
		assertFalse(match.isFinishing());
	}
}
