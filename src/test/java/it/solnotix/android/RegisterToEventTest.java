/*
 * Checks the keypad screen that sends a four-digit code with POST /player. It covers the input
 * rules and the confirm dialog, the error message for each failing answer, and the screen each
 * player state leads to. It builds on JoinTestCase's keypad, sendCode, click and answer helpers,
 * and an installation and event must be stored before a code can register.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.parse.PushService;

import it.solnotix.android.model.Player;
import it.solnotix.android.push2.InstallationId;
import it.solnotix.android.ui.FacebookLoginActivity;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.RegisterToEventActivity;
import it.solnotix.android.ui.guide.GuideActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 3's rules: the keypad, the answers to POST /player and its errors. */
public class RegisterToEventTest extends JoinTestCase {

	@Test
	public void keypadTakesFourDigitsAndAsksBeforeSending() throws Exception {
		RegisterToEventActivity keypad = keypad();
		TextView code = keypad.findViewById(R.id.code_textview);
		// Next with no digits shows an alert instead of asking for confirmation.
		click(keypad, R.id.next_imagebutton);
		assertEquals(app.getString(R.string.insert_code_error), alertMessage());
		answer(AlertDialog.BUTTON_POSITIVE);

		// Five digits are typed, but only the first four are kept.
		for (int digit : new int[] {1, 0, 0, 2, 5})
			click(keypad, DIGITS[digit]);
		assertEquals("1002", code.getText().toString());
		// Delete removes the last digit, so typing 1 afterwards gives 1001.
		click(keypad, R.id.canc_button);
		click(keypad, DIGITS[1]);
		click(keypad, R.id.next_imagebutton);
		assertEquals(String.format(app.getString(R.string.check_code), "1001"), alertMessage());
		answer(AlertDialog.BUTTON_NEGATIVE);
		// Answering no sends nothing: no progress dialog appears and there is no player on the
		// server or in the store.
		assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertNull(server.player("1001"));
		assertNull(AppCache.getPlayer());
	}

	/** Sends a code, gives the alert's message after OK, and clears the keypad. */
	private String codeError(RegisterToEventActivity keypad, String code) throws Exception {
		sendCode(keypad, code);
		String message = alertMessage();
		answer(AlertDialog.BUTTON_POSITIVE);
		// Four deletes empty a full code, so the next code starts from a blank keypad.
		for (int i = 0; i < 4; i++)
			click(keypad, R.id.canc_button);
		return message;
	}

	@Test
	public void codeErrorsAlertTheirMessages() throws Exception {
		RegisterToEventActivity keypad = launch(new Intent(app, RegisterToEventActivity.class));
		// Before an installation and event are stored, the code cannot register.
		assertEquals(app.getString(R.string.register_mecode_error), codeError(keypad, "1001"));
		assertNull(server.player("1001"));

		storeInstallationAndEvent();
		// 1003 belongs to another device, so this device gets the already-used error for it.
		server.registerPlayer("another-device", "1003", "carl", "M");
		assertEquals(app.getString(R.string.mecode_inactive_error), codeError(keypad, "1050"));
		assertEquals(app.getString(R.string.mecode_disabled_error), codeError(keypad, "1090"));
		assertEquals(app.getString(R.string.mecode_already_used_error), codeError(keypad, "1003"));
		// A server with other data that knows no installation brings back the register error.
		restartServer("about", "a server that knows no installation");
		assertEquals(app.getString(R.string.register_mecode_error), codeError(keypad, "1001"));
		assertNull(AppCache.getPlayer());
		assertFalse(keypad.isFinishing());
	}

	@Test
	public void playerStateDecidesTheNextScreen() throws Exception {
		// The first send of 1001 opens the guide. Sending it again opens the Facebook login and
		// finishes the keypad.
		sendCode(keypad(), "1001");
		assertEquals(GuideActivity.class.getName(), started(nextStarted()));
		RegisterToEventActivity keypad = launch(new Intent(app, RegisterToEventActivity.class));
		sendCode(keypad, "1001");
		assertEquals(FacebookLoginActivity.class.getName(), started(nextStarted()));
		assertTrue(keypad.isFinishing());

		keypad = launch(new Intent(app, RegisterToEventActivity.class));
		sendCode(keypad, "1099");
		// A banned code is stored as banned, and the keypad finishes after its alert.
		assertEquals(app.getString(R.string.mecode_banned_error), alertMessage());
		assertEquals(Player.State.Banned, AppCache.getPlayer().getState());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(keypad.isFinishing());

		// 1002 is registered to this device's installation and has one metoo received from 1003.
		// Sending it opens main with the received counter at 1 and the player's push channels
		// subscribed.
		server.registerPlayer(InstallationId.getInstallationId(app), "1002", "bob", "M");
		server.registerPlayer("another-device", "1003", "carl", "F");
		server.addMetoo("1003", "1002");
		keypad = launch(new Intent(app, RegisterToEventActivity.class));
		sendCode(keypad, "1002");
		assertEquals(MainActivity.class.getName(), started(nextStarted()));
		assertTrue(keypad.isFinishing());
		assertEquals(1, AppCache.getReceivedCounter());
		assertTrue(PushService.getSubscriptions(app).containsAll(Arrays.asList("G_M", "Y_1995")));
	}
}
