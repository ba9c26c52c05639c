/*
 * Runs the app against server data with no event on. The splash sends the user to the news screen,
 * which shows an empty list and stays open until a later resume finds an event and restarts the
 * splash. The system property is set before the class's tests and cleared after them. The test
 * also clears it itself before restarting the server, so the restarted server loads its default
 * data.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import it.solnotix.android.ui.NewsActivity;
import it.solnotix.android.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Job 13: with no event on, the splash opens the news screen, which looks for an event each time it comes back. */
public class NewsScreenTest extends PlayingTestCase {

	@BeforeClass
	public static void noEventOn() {
		// The server reads this when it starts, so it must be set before any test's server starts.
		System.setProperty("stubserver.data", "src/test/resources/stubserver/no-event.json");
	}

	@AfterClass
	public static void clubData() {
		System.clearProperty("stubserver.data");
	}

	@Test
	public void newsScreenWaitsForAnEventAndThenRestartsTheSplash() throws Exception {
		launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		Intent intent = nextStarted();
		assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
		// Turned, the screen comes back from its saved state with one news list.
		NewsActivity news = controller.recreate().get();
		assertEquals(1, ((ViewGroup) news.findViewById(ViewIds.fragment_container)).getChildCount());

		// GET /news has no news, GET /event no event: the news stay, header hidden, empty view shown.
		View empty = news.findViewById(ViewIds.empty_list);
		// Waits until GET /news and GET /event have answered and their posted results have run.
		settle();
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(View.GONE, news.findViewById(ViewIds.header_layout).getVisibility());
		assertFalse(news.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		// An event is on when the screen comes back: it asks again and restarts the splash.
		controller.pause().stop();
		server.stop();
		System.clearProperty("stubserver.data");
		// Starting the server again on the app's configured port loads the data without the
		// no-event file.
		server = StubServer.start(Integer.parseInt(app.getString(StringIds.server_port)));
		// Only the resume asks for the event again; pausing and stopping alone start nothing.
		controller.restart().start().resume();
		assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(news.isFinishing());
	}
}
