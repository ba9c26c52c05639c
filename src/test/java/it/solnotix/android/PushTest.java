/*
 * Sends Parse pushes as broadcasts to the app's manifest receiver and checks what each kind does.
 * A match push stores the pending match and counters, notifies, and sends a running main screen to
 * the match. A metoo push stores counters and refreshes main, and a news push notifies and opens
 * the push news screen. Broken or incomplete pushes are only logged. start builds screens as the
 * system would, skipping the resume of one that finished in onCreate, so tap intents can be
 * followed.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.MatchActivity;
import it.solnotix.android.ui.NewsPushActivity;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 16 and 17: Parse pushes reach PushReceiver through the manifest, notify and open their screens. */
public class PushTest extends AppTestCase {

	/** Player 1001 (anna) joined as the joining jobs leave it; 1002 (marco) is the one she matches. */
	private String registerPlayers() throws Exception {
		joinAsPlayer("anna", Player.Gender.Female, new Date(800000000000L));
		server.registerPlayer("other", "1002", "marco", "M");
		// The match push JSON embeds player 1002 as the server returns it, with sent 4 and
		// received 5.
		return "{\"meType\":\"match\",\"player\":" + server.player("1002") + ",\"counters\":{\"sent\":4,\"received\":5}}";
	}

	/** As Parse delivers a push: the manifest's receiver gets it. */
	private void push(String json) {
		// Setting the package limits the broadcast to this app's receivers; idle then runs what
		// the receiver posted.
		app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("com.parse.Data", json));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private String notificationText() {
		// Reads the first notification's content text; tests that call this post one notification
		// first.
		return shadowOf(shadowOf(notifications()).getNotification(0)).getContentText().toString();
	}

	/** The intent that the notification's tap starts. */
	private Intent tap(Class<?> type) {
		Notification n = shadowOf(notifications()).getNotification(0);
		// The saved intent is what the notification's pending intent starts when it is tapped.
		Intent intent = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts a screen as the system does: one that finishes in onCreate is not resumed. */
	private <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(type, intent).create();
		// A screen that finishes in onCreate gets no start or resume, so the test sees only what
		// onCreate did.
		if (!c.get().isFinishing())
			c.start().postCreate(null).resume().visible();
		return c.get();
	}

	private Player extraPlayer(Intent intent) {
		assertEquals(MatchActivity.class.getName(), intent.getComponent().getClassName());
		return (Player) intent.getSerializableExtra("extra_player");
	}

	@Test
	public void matchPushSendsRunningMainToMatch() throws Exception {
		String match = registerPlayers();
		MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));

		// Main is running, so besides notifying, the push starts the match screen itself.
		push(match);

		assertEquals("marco", AppCache.getPendingMatch().getNickname());
		// The received counter, 5, comes from the push's counters.
		assertEquals(5, AppCache.getReceivedCounter());
		assertEquals("Match con marco!", notificationText());
		assertEquals("marco", extraPlayer(nextStarted()).getNickname());
		assertTrue(main.isFinishing());
	}

	@Test
	public void matchTapOpensMatchThenShowsPanelForLastMatch() throws Exception {
		push(registerPlayers());
		// With no screen running, the push only notifies.
		assertNull(shadowOf(app).getNextStartedActivity());

		Intent tap = tap(MainActivity.class);
		// The first tap goes through main to the match, which consumes the pending match when it
		// is launched.
		assertTrue(start(MainActivity.class, tap).isFinishing());
		launch(nextStarted());
		assertFalse(AppCache.hasPendingMatch());

		// Tapping the same notification again, now with no pending match, keeps main open with the
		// last match's panel and starts nothing.
		MainActivity main = start(MainActivity.class, tap);
		assertFalse(main.isFinishing());
		assertEquals(View.VISIBLE, main.findViewById(ViewIds.match_layout).getVisibility());
		assertEquals("marco", ((TextView) main.findViewById(ViewIds.match_name_textview)).getText().toString());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void metooPushStoresCountersAndRefreshesRunningMain() throws Exception {
		registerPlayers();
		MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
		TextView received = (TextView) main.findViewById(ViewIds.metoo_in_textview);
		assertEquals("0", received.getText().toString());

		// A metoo push stores sent 2 and received 3, and the received text on main goes from 0 to
		// 3.
		push("{\"meType\":\"metoo\",\"counters\":{\"sent\":2,\"received\":3}}");

		assertEquals(2, AppCache.getSentCounter());
		assertEquals("Hai ricevuto un nuovo metoo!", notificationText());
		assertEquals("3", received.getText().toString());
	}

	@Test
	public void newsPushTapOpensPushNewsWithoutBack() throws Exception {
		push("{\"msg\":\"Party tonight\",\"idMessage\":4}");

		assertEquals("Party tonight", notificationText());
		NewsPushActivity news = start(NewsPushActivity.class, tap(NewsPushActivity.class));
		assertFalse(news.isFinishing());
		// Opened from a notification, the push news screen hides its back button.
		assertEquals(View.INVISIBLE, news.findViewById(ViewIds.back_imagebutton).getVisibility());
	}

	@Test
	public void pushNewsShowsBackUnlessExtraBackFalseAndClosesWithoutExtras() throws Exception {
		Intent intent = new Intent(app, NewsPushActivity.class);
		// Without a news id the screen finishes in onCreate.
		assertTrue(start(NewsPushActivity.class, intent).isFinishing());

		// With news id 4 and no back extra, the back button shows.
		NewsPushActivity news = start(NewsPushActivity.class, intent.putExtra("news_id_key", 4));
		assertFalse(news.isFinishing());
		assertEquals(View.VISIBLE, news.findViewById(ViewIds.back_imagebutton).getVisibility());
	}

	@Test
	public void newsWithoutMsgOrIdAndBrokenJsonAreOnlyLogged() throws Exception {
		// These pushes have no msg, no id, or JSON that is cut short.
		push("{\"idMessage\":4}");
		push("{\"msg\":\"Party tonight\"}");
		push("{\"meType\":\"match\",\"player\":");
		push("{\"meType\":\"metoo\",\"counters\":{\"sent\":2");

		// None of them notifies, stores a match or stores counters.
		assertEquals(0, shadowOf(notifications()).size());
		assertFalse(AppCache.hasPendingMatch());
		assertNull(AppCache.getCounters());
	}
}
