/*
 * Drives the main screen in Robolectric from a playing male player with code 1001. It checks five
 * things: counters from the server show on the middle of three pager pages, tapping a counter
 * toasts a singular or plural text, dragging the pager moves the animated background and the blur,
 * the first resume spins the pager, and matches come back through a notification, a pending match
 * or the last match's panel. Each test sets server data first, then the store, and only then
 * launches the screen through the helpers inherited from PlayingTestCase, because the screen reads
 * that state as it starts.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import it.solnotix.android.model.Counters;
import it.solnotix.android.model.Player;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.MatchActivity;
import it.solnotix.android.widget.AnimatedBackground;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the main screen. */
public class MainScreenTest extends PlayingTestCase {

	@Test
	public void mainShowsStoredCountersOnTheMiddlePageAndOpensTheServersMatch() throws Exception {
		playing(Player.Gender.Male);
		Player giulia = other("1002", "giulia", "F");
		other("1003", "sara", "F");
		// Three metoos mean 1001 has sent one and received two. Only 1002 goes both ways, so
		// giulia is the match the screen must open and sara is not.
		server.addMetoo("1001", "1002");
		server.addMetoo("1003", "1001");
		server.addMetoo("1002", "1001");
		// Counters must be stored before the screen launches, since the text views are read right
		// after main() returns.
		loadCounters();

		MainActivity main = main();

		ViewPager pager = (ViewPager) main.findViewById(ViewIds.pager);
		assertEquals(3, pager.getAdapter().getCount());
		// Item 1 of the three pages is the middle one, where the screen starts.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("1", text(main, ViewIds.metoo_out_textview));
		assertEquals("2", text(main, ViewIds.metoo_in_textview));
		Intent match = nextStarted();
		assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
		assertEquals(giulia.getId(), ((Player) match.getSerializableExtra("extra_player")).getId());
		// Opening the match also finishes the main screen, so it does not stay beneath the match.
		assertTrue(main.isFinishing());
	}

	@Test
	public void counterToastsTellOneFromMany() throws Exception {
		playing(Player.Gender.Male);
		MainActivity main = main();
		// The toasts pair with the counters below, two entries per loop pass: a sent text, then a
		// received text.
		String[] toasts = { "Hai inviato 1 metoo", "Hai ricevuto 2 metoo in tutto", "Hai inviato 3 metoo in tutto",
				"Hai ricevuto 1 metoo" };
		int[] counters = { 1, 2, 3, 1 };
		// i is 0 and then 2. The first pass stores sent 1 and received 2, the second sent 3 and
		// received 1, so each counter is toasted once with 1 (no "in tutto") and once with more
		// than 1.
		for (int i = 0; i < 4; i += 2) {
			AppCache.setCounters(new Counters(new JSONObject().put("sent", counters[i]).put("received", counters[i + 1])));
			main.findViewById(ViewIds.metoo_out_textview).performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			main.findViewById(ViewIds.metoo_in_textview).performClick();
			assertEquals(toasts[i + 1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void backgroundAndBlurFollowThePager() throws Exception {
		playing(Player.Gender.Male);
		MainActivity main = main();
		ViewPager pager = (ViewPager) main.findViewById(ViewIds.pager);
		View blur = main.findViewById(ViewIds.blur_imageview);
		// The pager's width is one page of scroll, so the fake drags below are fractions of a
		// page.
		int width = pager.getWidth();
		assertEquals(0f, blur.getAlpha(), 0f);

		pager.beginFakeDrag();
		// Dragging left by half a page moves half way to the next page: the background position
		// reads 0.5 and the blur alpha follows it.
		pager.fakeDragBy(-width / 2f);
		assertEquals(0.5f, position(main), 0.01f);
		assertEquals(0.5f, blur.getAlpha(), 0.01f);
		// Dragging right by three quarters of a page leaves a net quarter page toward the previous
		// page. The position becomes -0.25 and the alpha 0.25, the position's size without its
		// sign.
		pager.fakeDragBy(width * 0.75f);
		assertEquals(-0.25f, position(main), 0.01f);
		assertEquals(0.25f, blur.getAlpha(), 0.01f);
		pager.endFakeDrag();
	}

	@Test
	public void firstResumeSpinsThePagerAroundTheMainPageOnce() throws Exception {
		playing(Player.Gender.Male);
		MainActivity main = main();
		ViewPager pager = (ViewPager) main.findViewById(ViewIds.pager);
		int width = pager.getWidth();
		// The preference is still false, which is what makes this the first resume, the one that
		// spins.
		assertFalse(PreferencesHelper.getPagerAnim());

		// Idling the main looper lets the screen's delayed work start the spin. The spin itself
		// runs on its own thread, which is found by its stack.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		Thread[] spin = new Thread[1];
		waitUntil(() -> (spin[0] = spinThread()) != null);
		// The scroll extremes start at width, the middle page's offset, and widen on each poll
		// while the spin thread is alive.
		int[] range = { width, width };
		waitUntil(() -> {
			range[0] = Math.min(range[0], pager.getScrollX());
			range[1] = Math.max(range[1], pager.getScrollX());
			return !spin[0].isAlive();
		});
		// Runs what the spin thread posted to the main thread, so the final scroll and page are
		// read after it.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(range[1] > width);
		// The spin went right of the middle page and stayed within 240 pixels either side of it.
		assertTrue(range[0] >= width - 240 && range[1] <= width + 240);
		assertEquals(width, pager.getScrollX(), 2);
		assertEquals(0f, position(main), 0.01f);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void lastMatchsPlayerShowsThePanelAndPlayResumes() throws Exception {
		playing(Player.Gender.Male);
		Player giulia = other("1002", "giulia", "F");
		server.addMetoo("1001", "1002");
		server.addMetoo("1002", "1001");
		AppCache.saveLastMatchId(giulia.getId());
		// The server and the stored player are both paused, as a match leaves them, so the play
		// button has a game to resume.
		server.setPlayerState("1001", "PAUSED");
		Player me = AppCache.getPlayer();
		me.setState(Player.State.Paused);
		AppCache.setPlayer(me);

		MainActivity main = main();
		View panel = main.findViewById(ViewIds.match_layout);
		waitUntil(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("giulia", text(main, ViewIds.match_name_textview));
		assertEquals("1002", text(main, ViewIds.match_code_textview));

		// A Turkish device upper-cases "i" to a dotted capital.
		Locale.setDefault(new Locale("tr", "TR"));
		// The finally block restores the US locale even when the wait fails, so later tests don't
		// run with the Turkish one.
		try {
			main.findViewById(ViewIds.match_play_imagebutton).performClick();
			waitUntil(() -> panel.getVisibility() == View.GONE);
		} finally {
			Locale.setDefault(Locale.US);
		}
		// An exact "PLAYING" shows that the state sent to the server was upper-cased without
		// depending on the default locale.
		assertEquals("PLAYING", server.player("1001").getString("state"));
		assertEquals(Player.State.Playing, AppCache.getPlayer().getState());
		// Resuming play sets the last match id to -1 and starts no screen.
		assertEquals(-1, AppCache.getLastMatchId());
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void matchNotificationAndPendingMatchGoToTheMatch() throws Exception {
		playing(Player.Gender.Male);
		Player giulia = other("1002", "giulia", "F");
		Player sara = other("1003", "sara", "F");

		// A notification for a new match goes to the match screen; Android starts no more of a
		// screen that finishes in onCreate.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, notification(giulia)).create().get();
		// The screen is only created, as Android treats one that finishes in onCreate, and the
		// match screen must be its next started intent.
		assertMatchWith(giulia);
		assertTrue(main.isFinishing());

		// With no notification extras, the stored pending match decides which match screen opens.
		AppCache.savePendingMatch(sara);
		main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create().get();
		assertMatchWith(sara);
		assertTrue(main.isFinishing());

		// The last match's notification shows the panel on a working main screen; play fails
		// with the server away.
		AppCache.savePendingMatch(null);
		// With no pending match, a notification for the last match's player keeps the main screen
		// open on its middle page and shows the panel.
		AppCache.saveLastMatchId(giulia.getId());
		MainActivity resumed = launch(notification(giulia));
		View panel = resumed.findViewById(ViewIds.match_layout);
		waitUntil(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("giulia", text(resumed, ViewIds.match_name_textview));
		assertEquals(1, ((ViewPager) resumed.findViewById(ViewIds.pager)).getCurrentItem());
		// Stopping the server makes the play request fail. The error alert comes, and the panel
		// and the last match id stay as they were.
		server.stop();
		resumed.findViewById(ViewIds.match_play_imagebutton).performClick();
		answer(app.getString(StringIds.resume_from_match_error));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(giulia.getId(), AppCache.getLastMatchId());
	}

	private Intent notification(Player player) {
		// Builds the extras a match notification carries: type "match" and the serialized player.
		Intent intent = new Intent(app, MainActivity.class);
		intent.putExtra("type_key", "match");
		intent.putExtra("player_key", player);
		return intent;
	}

	private void assertMatchWith(Player player) throws Exception {
		Intent match = nextStarted();
		assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
		assertEquals(player.getId(), ((Player) match.getSerializableExtra("extra_player")).getId());
	}

	private static float position(MainActivity main) throws Exception {
		// Reads AnimatedBackground's private position field by reflection from the view with id
		// animated_bg, because the tests need the value the pager drives.
		Field position = AnimatedBackground.class.getDeclaredField("position");
		position.setAccessible(true);
		return position.getFloat(main.findViewById(ViewIds.animated_bg));
	}

	private static Thread spinThread() {
		// Scans every live thread's stack for a frame whose class name ends in
		// SpinAnimationRunnable. It returns null while no thread runs one, and waitUntil keeps
		// polling until one does.
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement frame : thread.getValue())
				if (frame.getClassName().endsWith("SpinAnimationRunnable"))
					return thread.getKey();
		return null;
	}
}
