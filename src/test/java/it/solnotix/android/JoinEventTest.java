package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.facebook.Session;
import com.parse.PushService;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.FacebookLoginActivity;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.RegisterToEventActivity;
import it.solnotix.android.ui.RegistrationActivity;
import it.solnotix.android.ui.guide.GuideActivity;

import java.util.Arrays;

import org.junit.Test;

/** Jobs 3 to 6: a new player joins the current event from the splash to the main screen. */
public class JoinEventTest extends JoinTestCase {

	/** Job 3: code 1001 registers a new player, who sees the guide once. */
	private GuideActivity guide() throws Exception {
		RegisterToEventActivity keypad = keypad();
		sendCode(keypad, "1001");
		Intent next = nextStarted();
		// The guide must open and the keypad must finish, so back does not return to the keypad.
		assertEquals(GuideActivity.class.getName(), started(next));
		assertTrue(keypad.isFinishing());
		return launch(next);
	}

	@Test
	public void codeRegistersNewPlayerAndOpensGuideOnce() throws Exception {
		guide();
		assertEquals("REGISTERING", server.player("1001").getString("state"));
		assertEquals("1001", AppCache.getPlayer().getMeCode());
		assertEquals(Player.State.Registering, AppCache.getPlayer().getState());
		// The guide shows only once: after this first run the preference turns false.
		assertFalse(PreferencesHelper.getShowGuide());
	}

	/** Job 4: next through the five pages, then finish opens the Facebook login. */
	private FacebookLoginActivity login() throws Exception {
		GuideActivity guide = guide();
		for (int i = 0; i < 4; i++)
			click(guide, R.id.next_imagebutton);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ((ViewPager) guide.findViewById(R.id.pager)).getCurrentItem());
		// The finish button lives inside the pager's last page, so it is found through the pager.
		guide.findViewById(R.id.pager).findViewById(R.id.finish_imagebutton).performClick();
		Intent next = nextStarted();
		assertEquals(FacebookLoginActivity.class.getName(), started(next));
		assertTrue(guide.isFinishing());
		return launch(next);
	}

	@Test
	public void guideFinishOpensFacebookLogin() throws Exception {
		assertEquals(login(), SolnoTix.getLoginActivity());
	}

	/** Job 5: the Facebook account fills the registration. */
	private RegistrationActivity registration() throws Exception {
		// The test account, with the birthday permission, must be set before login opens, so that
		// its name, gender and birthday reach the registration extras.
		Session.setTestAccount("77", "Anna", "female", "06/15/1995", Arrays.asList("user_birthday"));
		FacebookLoginActivity login = login();
		click(login, R.id.facebook_login_button);
		Intent next = nextStarted();
		assertEquals(RegistrationActivity.class.getName(), started(next));
		assertEquals("Anna", next.getStringExtra("extra_username"));
		assertEquals("female", next.getStringExtra("extra_gender"));
		assertEquals("06/15/1995", next.getStringExtra("extra_birthday"));
		assertTrue(login.isFinishing());
		return launch(next);
	}

	@Test
	public void facebookLoginFillsRegistration() throws Exception {
		RegistrationActivity registration = registration();
		assertEquals("Anna", ((TextView) registration.findViewById(R.id.username_edittext)).getText().toString());
		// Gender and birthdate came from Facebook, so their fields are hidden.
		assertEquals(View.GONE, registration.findViewById(R.id.gender_layout).getVisibility());
		assertEquals(View.GONE, registration.findViewById(R.id.birthdate_layout).getVisibility());
		long expiry = app.getSharedPreferences("fb_pref", 0).getLong("token_expiration", 0);
		// 59 days is 59 × 24 × 3600 × 1000 = 5,097,600,000 ms, which is beyond int range; the L
		// suffix keeps the product in long.
		assertTrue("token trusted for 59 days at least", expiry > System.currentTimeMillis() + 59L * 24 * 3600 * 1000);
	}

	/** Job 6: terms accepted, next sends PUT /player/{id} and opens main. */
	@Test
	public void registrationStoresPlayerAndOpensMain() throws Exception {
		RegistrationActivity registration = registration();
		click(registration, R.id.terms_checkbox);
		// Ticking the terms box raises an alert, which is answered with the positive button.
		answer(AlertDialog.BUTTON_POSITIVE);
		click(registration, R.id.next_imagebutton);
		assertEquals(MainActivity.class.getName(), started(nextStarted()));
		assertTrue(registration.isFinishing());
		assertEquals("PLAYING", server.player("1001").getString("state"));
		assertEquals("Anna", server.player("1001").getString("nick"));
		assertEquals("F", server.player("1001").getString("gender"));
		assertTrue(server.player("1001").getString("birthdate").startsWith("1995-06-15"));
		assertTrue(server.player("1001").getString("tokenFB").startsWith("stub-token-77"));
		assertEquals(Player.State.Playing, AppCache.getPlayer().getState());
		// Finishing the registration adds the gender and birth-year channels to the push
		// subscriptions.
		assertTrue(PushService.getSubscriptions(app).containsAll(Arrays.asList("G_F", "Y_1995")));
	}
}
