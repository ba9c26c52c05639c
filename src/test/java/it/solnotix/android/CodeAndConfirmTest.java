package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.ConfirmActivity;
import it.solnotix.android.ui.MainActivity;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;

/** Jobs 8 and 9: entering another player's code, and sending a metoo from the confirm screen. */
public class CodeAndConfirmTest extends PlayingTestCase {

	@Test
	public void enteredCodeOpensTheConfirmScreenWithThatPlayer() throws Exception {
		playing(Player.Gender.Male);
		Player giulia = other("1002", "giulia", "F");
		MainActivity main = main();

		Intent confirm = enter(main, "1002");

		assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
		assertEquals(giulia.getId(), ((Player) confirm.getSerializableExtra("extra_player")).getId());
	}

	@Test
	public void codePageKeepsFourDigitsAndAlertsItsErrors() throws Exception {
		playing(Player.Gender.Male);
		other("1003", "luca", "M");
		server.setPlayerState("1003", "REGISTERING");
		MainActivity main = main();

		// The field holds at most four digits, so the fifth digit typed is dropped.
		type(main, "12345");
		assertEquals("1234", text(main, ViewIds.code_textview));
		// Five cancels on four digits show that an extra cancel on an empty field does nothing.
		for (int i = 0; i < 5; i++)
			main.findViewById(ViewIds.canc_button).performClick();
		assertEquals("", text(main, ViewIds.code_textview));
		// Sending with no code gives the insert-code error before any request is made.
		main.findViewById(ViewIds.send_imagebutton).performClick();
		answer(app.getString(StringIds.insert_code_error));

		// 1001 is this device's own code, so sending it gives the own-code error.
		send(main, "1001");
		answer(app.getString(StringIds.your_mecode_error));
		// No player has 1005 here, so the server reports that it was not found.
		send(main, "1005");
		answer(app.getString(StringIds.mecode_not_found_error));
		// 1003 is still REGISTERING, which counts as not ready.
		send(main, "1003");
		answer(app.getString(StringIds.mecode_not_ready_error));
		// With the server stopped the request fails outright and only the generic error shows.
		// None of these cases opened a screen.
		server.stop();
		send(main, "1004");
		answer(app.getString(StringIds.generic_error));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void sentMetooAlertsAndReturnsToTheMainPageWithTheCodeCleared() throws Exception {
		playing(Player.Gender.Male);
		other("1002", "giulia", "F");
		MainActivity main = main();
		ViewPager pager = (ViewPager) main.findViewById(ViewIds.pager);
		// Starts on page 2 so that the later return to page 1 can be seen.
		pager.setCurrentItem(2);
		Intent request = enter(main, "1002");
		ConfirmActivity confirm = launch(request);

		assertEquals("giulia", text(confirm, ViewIds.name_textview));
		// Counts whole years from the birthdate up to today, so the expected age stays right as
		// time passes.
		int age = Period.between(LocalDate.of(1995, 6, 15), LocalDate.now()).getYears();
		assertEquals(age + " anni", text(confirm, ViewIds.age_textview));
		assertEquals("Codice: 1002", text(confirm, ViewIds.mecode_textview));
		assertEquals(DrawableResources.symbol_woman_bg, icon(confirm));

		confirm.findViewById(ViewIds.send_imagebutton).performClick();
		answer(app.getString(StringIds.metoo_sent));
		assertTrue(confirm.isFinishing());
		assertEquals(1, server.metooCount());
		assertEquals(1, AppCache.getSentCounter());

		// Robolectric does not deliver the result by itself, so the confirm screen's result code
		// and intent are handed to main by hand.
		shadowOf(main).receiveResult(request, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
		assertEquals(1, pager.getCurrentItem());
		assertEquals("", text(main, ViewIds.code_textview));
	}

	@Test
	public void confirmAlertsSendErrorsAndUndoGoesBack() throws Exception {
		playing(Player.Gender.Male);
		other("1002", "giulia", "F");
		other("1003", "luca", "M");
		ConfirmActivity confirm = launch(enter(main(), "1003"));
		assertEquals(DrawableResources.symbol_man_bg, icon(confirm));

		// Each server change triggers one error in turn: an exited player, a metoo sent just
		// before to someone else, a metoo already sent to this player, and a stopped server.
		server.setPlayerState("1003", "EXITED");
		confirm.findViewById(ViewIds.send_imagebutton).performClick();
		answer(app.getString(StringIds.mecode_not_ready_error));
		server.setPlayerState("1003", "PLAYING");
		server.addMetoo("1001", "1002");
		confirm.findViewById(ViewIds.send_imagebutton).performClick();
		answer(app.getString(StringIds.metoo_send_too_fast_error));
		server.addMetoo("1001", "1003");
		confirm.findViewById(ViewIds.send_imagebutton).performClick();
		answer(app.getString(StringIds.mecode_already_sent_error));
		server.stop();
		confirm.findViewById(ViewIds.send_imagebutton).performClick();
		answer(app.getString(StringIds.metoo_send_error));
		// The two metoos added directly are the only ones stored, so none of the four attempts
		// stored anything.
		assertEquals(2, server.metooCount());
		assertTrue(!confirm.isFinishing());

		confirm.findViewById(ViewIds.back_imagebutton).performClick();
		assertTrue(confirm.isFinishing());
		// Back returns a cancelled result and opens no other screen.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Clears the code page, types the code and sends it; the screen that opens. */
	private Intent enter(MainActivity main, String code) throws Exception {
		send(main, code);
		return nextStarted();
	}

	/**
	 * Four cancels clear any code left from an earlier send, since the field holds at most four
	 * digits.
	 */
	private void send(MainActivity main, String code) {
		for (int i = 0; i < 4; i++)
			main.findViewById(ViewIds.canc_button).performClick();
		type(main, code);
		main.findViewById(ViewIds.send_imagebutton).performClick();
	}

	private static int icon(Activity screen) {
		// Gives the resource the gender image was created from, for comparison with the expected
		// symbol.
		return shadowOf(((ImageView) screen.findViewById(ViewIds.gender_imageview)).getDrawable()).getCreatedFromResId();
	}
}
