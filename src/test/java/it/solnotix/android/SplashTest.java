/*
 * Launches the splash under various server and device states and checks where it leads:
 * register-to-event, news, main, Facebook login, or an alert whose OK closes it. The test server
 * is reconfigured for each case with restartServer, and what the splash stored is read back from
 * AppCache. The splash works asynchronously, so the tests idle the main looper past its delays or
 * wait for a condition before asserting.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.FacebookLoginActivity;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.NewsActivity;
import it.solnotix.android.ui.RegisterToEventActivity;
import it.solnotix.android.ui.SplashActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Job 2: the launcher opens the splash, which registers the installation and finds the current event. */
public class SplashTest extends JoinTestCase {

	@Test
	public void launcherSplashRegistersInstallationAndOpensRegisterToEvent() throws Exception {
		// Uses the package's launcher intent, so the manifest's launcher entry is checked too.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		launch(launch);

		assertEquals(RegisterToEventActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(12, AppCache.getEvent().getId());
		assertEquals(SolnoTix.getParseInstallationId(), AppCache.getInstallation().getParseId());
	}

	@Test
	public void changedInstallationFieldsAreSentAgain() throws Exception {
		splash();
		nextStarted();
		// A new Parse id makes the second splash send the installation again. The cache takes the
		// new id only after that call, hence the wait.
		SolnoTix.installationId = "new-parse-id";
		splash();
		waitUntil(() -> "new-parse-id".equals(AppCache.getInstallation().getParseId()));
	}

	private SplashActivity splash() throws Exception {
		return launch(new Intent(app, SplashActivity.class));
	}

	/** The splash's alert; its OK closes the splash. */
	private void assertClosesWith(int message) throws Exception {
		SplashActivity splash = splash();
		assertEquals(app.getString(message), alertMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void noNetworkAlertsAndLoadsNothing() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// Both Wi-Fi and mobile are cleared, so no network is seen at all.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertClosesWith(R.string.no_network_error);
		// Idles past the splash's 2200 ms delay to show that no late work stores an installation
		// or opens a screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(AppCache.getInstallation());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void versionBelowServersLeastAlertsVersionError() throws Exception {
		// A least version of 1000000 is above this app's version, so the splash stops there.
		restartServer("leastVersion", 1000000);
		assertClosesWith(R.string.version_error);
		assertNull(AppCache.getInstallation());
	}

	@Test
	public void otherInstallationErrorAlertsGenericError() throws Exception {
		// Any other installation failure, here a changed club answer, gives the generic error.
		restartServer("club", new JSONObject().put("idClub", 8));
		assertClosesWith(R.string.generic_splash_error);
	}

	@Test
	public void noCurrentEventOpensNews() throws Exception {
		// An empty events list means no current event: the splash opens news yet still stores the
		// installation.
		restartServer("events", new JSONArray());
		splash();
		assertEquals(NewsActivity.class.getName(), started(nextStarted()));
		assertNull(AppCache.getEvent());
		assertTrue(AppCache.getInstallation() != null);
	}

	/** The screen that a splash opens for a stored player of a stored active event, after its 2200 ms. */
	private String routeFor(String player) throws Exception {
		AppCache.setPlayer(new Player(new JSONObject(player)));
		SplashActivity splash = splash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
		String next = started(nextStarted());
		// routing runs on its own thread, which finishes the splash right after starting the next screen
		waitUntil(splash::isFinishing);
		return next;
	}

	@Test
	public void storedActiveEventRoutesByStoredPlayer() throws Exception {
		storeInstallationAndEvent();
		// The player is registered on the server under this device's installation uuid.
		String uuid = it.solnotix.android.push2.InstallationId.getInstallationId(app);
		server.registerPlayer(uuid, "1001", "anna", "F");
		assertEquals(MainActivity.class.getName(), routeFor(server.player("1001").toString()));
		server.setPlayerState("1001", "REGISTERING");
		// A PLAYING player leads to main and a REGISTERING one to Facebook login; a player stored
		// for event 11 is sent to register-to-event instead.
		assertEquals(FacebookLoginActivity.class.getName(), routeFor(server.player("1001").toString()));
		assertEquals(RegisterToEventActivity.class.getName(), routeFor("{\"idPlayer\":3,\"idEvent\":11,\"nick\":\"anna\",\"state\":\"PLAYING\"}"));
	}
}
