/*
 * Base for the app's Robolectric tests. Before each test it takes the running SolnoTix and starts
 * a StubServer on the configured port; after each test it stops the server, nulls the static
 * caches and activity references, and resets the Facebook stubs. waitUntil polls for results that
 * arrive asynchronously, and the other helpers build on it to wait for started screens, alerts and
 * cached data. Screens are driven through keypad clicks and intents launched by hand.
 */
package it.solnotix.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.facebook.Session;

import it.solnotix.android.model.Event;
import it.solnotix.android.model.Player;
import it.solnotix.android.request.EventRequest;
import it.solnotix.android.request.InstallationRequest;
import it.solnotix.android.request.PlayerRegisterRequest;
import it.solnotix.android.request.PlayerUpdateRequest;

import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Runs the app as Robolectric starts it from its manifest, against the server stand-in on the
 * port that the app's strings name. The app keeps its stores in statics, so they are emptied after
 * each test, before the next test's SolnoTix.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Ordered by digit value, so DIGITS[c - '0'] finds the button for the character c.
	 */
	protected static final int[] DIGITS = { ViewIds.zero_button, ViewIds.one_button, ViewIds.two_button,
			ViewIds.three_button, ViewIds.four_button, ViewIds.five_button, ViewIds.six_button,
			ViewIds.seven_button, ViewIds.eight_button, ViewIds.nine_button };

	protected StubServer server;
	protected SolnoTix app;

	@Before
	public void startServer() throws Exception {
		app = (SolnoTix) RuntimeEnvironment.getApplication();
		// The port comes from the app's own string resource, so the app under test reaches this
		// server with no further setup.
		server = StubServer.start(Integer.parseInt(app.getString(StringIds.server_port)));
	}

	@After
	public void stopServer() {
		server.stop();
		AppCache.installation = null;
		AppCache.player = null;
		AppCache.counters = null;
		AppCache.event = null;
		AppCache.news = null;
		SolnoTix.mainActivity = null;
		SolnoTix.loginActivity = null;
		SolnoTix.blowfish = null;
		// Facebook session and feed posts are reset so that one test's Facebook state cannot reach
		// the next test.
		Session.reset();
		com.facebook.Request.clearFeedPosts();
	}

	/** Idles the main looper until the condition holds: the app's requests answer on worker threads. */
	protected void waitUntil(Callable<Boolean> condition) throws Exception {
		// Gives up after 10 seconds and polls every 20 ms. Each round idles the looper first, so
		// callbacks posted from worker threads run before the check.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		fail("condition not reached in time");
	}

	/** The next screen that the app started, waited for. */
	protected Intent nextStarted() throws Exception {
		final Intent[] next = new Intent[1];
		// The array lets the lambda hand out the intent it polled. getNextStartedActivity removes
		// the intent it returns, so the first non-null value has to be kept.
		waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The newest alert that is not a progress dialog, waited for. */
	protected AlertDialog alert() throws Exception {
		waitUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is itself an AlertDialog, so it is left out; otherwise a loading
			// spinner would be taken for the answer.
			return d != null && d.isShowing() && !(d instanceof ProgressDialog);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected String alertMessage() throws Exception {
		return shadowOf(alert()).getMessage().toString();
	}

	/** Types a code on a keypad (the register-to-event screen or the code page). */
	protected void type(Activity screen, String digits) {
		// Only the characters 0 to 9 work; any other character indexes outside DIGITS and throws.
		for (char c : digits.toCharArray())
			screen.findViewById(DIGITS[c - '0']).performClick();
	}

	/** Starts the screen that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T launch(Intent intent) throws Exception {
		assertNotNull(intent);
		// The activity class is loaded by name from the intent's component, so the intent must be
		// explicit. setup takes the activity through create, start and resume.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Registers this device with the server stand-in and joins the current event with a code, as a player who went through registration. */
	protected void storeInstallationAndEvent() throws Exception {
		// The two requests run concurrently, and the wait below ends only when both results are in
		// the cache.
		SolnoTix.getBlowfish().execute(new InstallationRequest(app));
		SolnoTix.getBlowfish().execute(new EventRequest(Event.Type.Current));
		waitUntil(() -> AppCache.getInstallation() != null && AppCache.getEvent() != null);
	}

	/** Joins the current event with code 1001 and fills the registration through the app's own requests: a PLAYING player. */
	protected void joinAsPlayer(String nick, Player.Gender gender, Date birthdate) throws Exception {
		storeInstallationAndEvent();
		SolnoTix.getBlowfish().execute(new PlayerRegisterRequest("1001"));
		// The update is sent only after the register result is cached, and the last wait lasts
		// until the cached player has turned Playing.
		waitUntil(() -> AppCache.getPlayer() != null);
		SolnoTix.getBlowfish().execute(new PlayerUpdateRequest(app, nick, gender, birthdate, null, null));
		waitUntil(() -> AppCache.getPlayer().getState() == Player.State.Playing);
	}
}
