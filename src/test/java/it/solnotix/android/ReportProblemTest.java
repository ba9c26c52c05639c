/*
 * Opens the report screen from settings as a playing user. It checks that a report reaches the
 * test server only if it passes both the app's length rule and the server's own check.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import it.solnotix.android.ui.ReportProblemActivity;
import it.solnotix.android.ui.SettingsActivity;

import java.util.Arrays;

import org.junit.Test;

/** Job 15: report a problem, opened from settings. */
public class ReportProblemTest extends PlayingTestCase {

	private ReportProblemActivity openReport() throws Exception {
		SettingsActivity settings = openSettings(startMain());
		settings.findViewById(ViewIds.report_problem_imagebutton).performClick();
		return launch(nextStarted());
	}

	private void send(ReportProblemActivity report, String text) {
		((EditText) report.findViewById(ViewIds.report_edittext)).setText(text);
		report.findViewById(ViewIds.send_imagebutton).performClick();
	}

	@Test
	public void reportIsSentToTheServer() throws Exception {
		ReportProblemActivity report = openReport();
		// The text reaches the server exactly as typed, euro sign included.
		send(report, "The code page freezes, 5 € lost");

		alertSaying(report, StringIds.report_problem_success);
		assertEquals(Arrays.asList("The code page freezes, 5 € lost"), server.messages());
	}

	@Test
	public void shortTextIsRefusedAndServerErrorAlerts() throws Exception {
		ReportProblemActivity report = openReport();
		// Nine characters fail the length rule.
		send(report, "123456789");
		alertSaying(report, StringIds.text_too_short).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		// Ten blanks pass the length rule; the stand-in refuses a blank message with 400.
		send(report, "          ");
		alertSaying(report, StringIds.report_problem_error);
		// Neither refused text was recorded by the server.
		assertTrue(server.messages().isEmpty());
	}
}
