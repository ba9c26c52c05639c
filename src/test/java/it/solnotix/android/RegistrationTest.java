/*
 * Drives the Facebook login screen and the registration form by clicks and dialog answers, and
 * compares each alert with the app's strings. Both tests start from loginScreen, which enters code
 * 1001 on the keypad and then launches the login screen. The form test meets the rules in the
 * order the form checks them (nickname, gender, birthday, terms, then the server). It fixes one
 * field at a time so that the next alert appears.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.parse.PushService;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.FacebookLoginActivity;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.RegistrationActivity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 and 6's rules: the Facebook login screen without Facebook, and the registration form's checks. */
public class RegistrationTest extends JoinTestCase {

	/** A player who registered code 1001 and stands on the Facebook login screen. */
	private FacebookLoginActivity loginScreen() throws Exception {
		sendCode(keypad(), "1001");
		nextStarted();
		return launch(new Intent(app, FacebookLoginActivity.class));
	}

	@Test
	public void failedLoginAlertsAndGoingOnWithoutFacebookAsksFirst() throws Exception {
		FacebookLoginActivity login = loginScreen();
		// No Facebook test account is set here, so the login fails and an error alert appears.
		click(login, R.id.facebook_login_button);
		assertEquals(app.getString(R.string.facebook_login_error), alertMessage());
		answer(AlertDialog.BUTTON_POSITIVE);

		click(login, R.id.next_imagebutton);
		assertEquals(app.getString(R.string.facebook_not_logged), alertMessage());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(app).getNextStartedActivity());
		click(login, R.id.next_imagebutton);
		answer(AlertDialog.BUTTON_POSITIVE);
		Intent next = nextStarted();
		assertEquals(RegistrationActivity.class.getName(), started(next));
		// Going on without Facebook passes no extras. The login screen stays open behind the form
		// and is finished only once registration succeeds.
		assertNull(next.getExtras());
		assertFalse(login.isFinishing());
	}

	private String nextAlert(RegistrationActivity form) throws Exception {
		click(form, R.id.next_imagebutton);
		String message = alertMessage();
		answer(AlertDialog.BUTTON_POSITIVE);
		return message;
	}

	private void pickBirthday(RegistrationActivity form, int yearsAgo) {
		click(form, R.id.birthday_textview);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// With the current year Y and yearsAgo 14, the picked date is 2 January of Y-14.
		picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - yearsAgo, Calendar.JANUARY, 2);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void formChecksEachRuleThenRegistersAndClosesLogin() throws Exception {
		FacebookLoginActivity login = loginScreen();
		click(login, R.id.next_imagebutton);
		answer(AlertDialog.BUTTON_POSITIVE);
		RegistrationActivity form = launch(nextStarted());
		TextView nick = form.findViewById(R.id.username_edittext);
		CheckBox terms = form.findViewById(R.id.terms_checkbox);

		nick.setText("bob");
		assertEquals(app.getString(R.string.username_error), nextAlert(form));
		// Twenty-one letters are cut to twenty, so the field holds at most 20 characters, and that
		// nickname passes; gender is the next rule to fail.
		nick.setText("abcdefghijklmnopqrstu");
		assertEquals(20, nick.length());
		assertEquals(app.getString(R.string.gender_error), nextAlert(form));
		nick.setText("Bruno & Co");
		View male = form.findViewById(R.id.male_button), female = form.findViewById(R.id.female_button);
		click(form, R.id.female_button);
		// A second click on the same gender keeps it selected instead of toggling it off.
		click(form, R.id.female_button);
		assertTrue(female.isSelected() && !male.isSelected());
		click(form, R.id.male_button);
		click(form, R.id.male_button);
		assertTrue(male.isSelected() && !female.isSelected());
		assertEquals(app.getString(R.string.date_error), nextAlert(form));
		// Twelve years old is still refused and fourteen passes, so the age limit lies between
		// them.
		pickBirthday(form, 12);
		assertEquals(app.getString(R.string.date_error), nextAlert(form));
		pickBirthday(form, 14);
		int year = Calendar.getInstance().get(Calendar.YEAR) - 14;
		assertEquals("02/01/" + year, ((TextView) form.findViewById(R.id.birthday_textview)).getText().toString());
		assertEquals(app.getString(R.string.terms_error), nextAlert(form));
		click(form, R.id.terms_checkbox);
		// Checking the terms asks for confirmation; a negative answer leaves the box clear.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(terms.isChecked());
		click(form, R.id.terms_checkbox);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(terms.isChecked());

		// With the player BANNED on the test server, the registration call fails and the form
		// shows registration_error.
		server.setPlayerState("1001", "BANNED");
		assertEquals(app.getString(R.string.registration_error), nextAlert(form));
		server.setPlayerState("1001", "REGISTERING");
		click(form, R.id.next_imagebutton);
		assertEquals(MainActivity.class.getName(), started(nextStarted()));
		assertTrue(form.isFinishing());
		assertTrue(login.isFinishing());
		assertEquals("Bruno & Co", server.player("1001").getString("nick"));
		// The server's birthdate begins with year-month-day, so 2 January of Y-14 is compared
		// through its first ten characters.
		assertEquals(year + "-01-02", server.player("1001").getString("birthdate").substring(0, 10));
		assertEquals(Player.State.Playing, AppCache.getPlayer().getState());
		// Registration subscribes to a gender channel, G_M for the male choice, and to Y_ followed
		// by the birth year.
		assertTrue(PushService.getSubscriptions(app).containsAll(Arrays.asList("G_M", "Y_" + year)));
	}
}
