/*
 * Covers the match screen, reached either by sending a metoo back from the confirm screen or from
 * a pending match. The screen shows the other player with gender-dependent texts, pauses the game,
 * finishes the screens beneath it, and posts to Facebook through the Session and Request classes.
 * matchWithGiulia opens the screen directly and post drives the Facebook button's dialog, so the
 * Facebook tests depend only on the test account set on Session.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.Request;
import com.facebook.Session;

import it.solnotix.android.model.Player;
import it.solnotix.android.ui.ConfirmActivity;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.MatchActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 10: the match screen, reached by a metoo sent back, and its Facebook post. */
public class MatchScreenTest extends PlayingTestCase {

	@Test
	public void metooSentBackOpensTheMatchThatPausesAndClosesTheOtherScreens() throws Exception {
		playing(Player.Gender.Male);
		Player giulia = other("1002", "giulia", "F");
		// Only giulia's metoo to 1001 exists; 1001 sending one back makes the pair mutual.
		server.addMetoo("1002", "1001");
		MainActivity main = main();
		type(main, "1002");
		main.findViewById(ViewIds.send_imagebutton).performClick();
		ConfirmActivity confirm = launch(nextStarted());
		confirm.findViewById(ViewIds.send_imagebutton).performClick();
		Intent intent = nextStarted();
		// Sending finishes the confirm screen and starts the match screen, whose intent is then
		// launched by hand.
		assertTrue(confirm.isFinishing());

		MatchActivity match = launch(intent);
		// Runs posted work so the name, texts and vibration are in place before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("giulia", text(match, ViewIds.name_textview));
		assertEquals("Codice: 1002", text(match, ViewIds.mecode_textview));
		assertEquals(app.getString(StringIds.match_congratulations_female_message), text(match, ViewIds.meet_textview));
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		// The server now holds two metoos: giulia's and the one just sent.
		assertEquals(2, server.metooCount());
		AppCache.player = null;
		assertEquals(Player.State.Paused, AppCache.getPlayer().getState());
		assertEquals(giulia.getId(), AppCache.getLastMatchId());
		// The main screen beneath is finishing too, so only the match screen is left.
		assertTrue(main.isFinishing());

		match.findViewById(ViewIds.ok_imagebutton).performClick();
		// The dialog uses the masculine "pronto" because the player is male.
		answer("Sei pronto a conoscere giulia? Il tuo gioco ora è in pausa.");
		assertTrue(match.isFinishing());
	}

	@Test
	public void pendingMatchShowsThePlayerWithTheTextsForEachGender() throws Exception {
		// A female player and a male match. The congratulations text and the symbol follow the
		// other player's gender, while the Facebook text and "pronta" follow the player's own.
		playing(Player.Gender.Female);
		Player luca = other("1002", "luca", "M");
		AppCache.savePendingMatch(luca);
		// Creating the main screen is enough, because with a pending match it starts the match
		// screen in onCreate.
		Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create();
		MatchActivity match = launch(nextStarted());

		assertEquals(app.getString(StringIds.match_congratulations_male_message), text(match, ViewIds.meet_textview));
		assertEquals(DrawableResources.symbol_man_bg,
				shadowOf(((ImageView) match.findViewById(ViewIds.gender_imageview)).getDrawable()).getCreatedFromResId());
		// Showing the pending match consumes it and stores luca as the last match.
		assertFalse(AppCache.hasPendingMatch());
		assertEquals(luca.getId(), AppCache.getLastMatchId());
		match.findViewById(ViewIds.fb_imagebutton).performClick();
		assertEquals(app.getString(StringIds.match_fb_message_female), input().getText().toString());
		// Cancelling the Facebook dialog posts nothing.
		alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		match.findViewById(ViewIds.ok_imagebutton).performClick();
		answer("Sei pronta a conoscere luca? Il tuo gioco ora è in pausa.");
	}

	@Test
	public void facebookPostAfterAPublishLoginHidesTheButton() throws Exception {
		MatchActivity match = matchWithGiulia();
		View button = match.findViewById(ViewIds.fb_imagebutton);

		// With no active Facebook session the post fails at login: an alert appears and no feed
		// post is made.
		post(match, null);
		answer(app.getString(StringIds.facebook_login_error));
		assertTrue(Request.getFeedPosts().isEmpty());

		// A test account that grants publish_actions lets the post go out.
		Session.setTestAccount("77", "Marco", "male", "03/03/1990", Arrays.asList("publish_actions"));
		// The offered text is the male one for this male player. post replaces it with the typed
		// text, which becomes the feed description.
		assertEquals(app.getString(StringIds.match_fb_message_male), post(match, "Che serata!"));
		answer("Pubblicato!");
		Bundle feed = Request.getFeedPosts().get(0);
		assertEquals("Che serata!", feed.getString("description"));
		assertEquals("metoo", feed.getString("name"));
		// A published post hides the button, so the match is posted at most once.
		assertEquals(View.INVISIBLE, button.getVisibility());
	}

	@Test
	public void facebookPostFailureAlertsAndTheSessionIsKeptForTheNextTry() throws Exception {
		MatchActivity match = matchWithGiulia();
		// This account grants no permissions, so the session opens but the post fails.
		Session.setTestAccount("77", "Marco", "male", "03/03/1990", Collections.<String>emptyList());

		post(match, "Che serata!");
		answer(app.getString(StringIds.facebook_post_error));
		Session session = Session.getActiveSession();
		assertTrue(session.isOpened());
		post(match, "Di nuovo");
		answer(app.getString(StringIds.facebook_post_error));

		// The second try reuses the same open session instead of opening a new one.
		assertSame(session, Session.getActiveSession());
		assertTrue(Request.getFeedPosts().isEmpty());
		assertEquals(View.VISIBLE, match.findViewById(ViewIds.fb_imagebutton).getVisibility());
	}

	/** The match screen for giulia, opened as the confirm screen opens it. */
	private MatchActivity matchWithGiulia() throws Exception {
		playing(Player.Gender.Male);
		// Carries the other player under extra_player, the same way the confirm screen does.
		Intent intent = new Intent(app, MatchActivity.class);
		intent.putExtra("extra_player", other("1002", "giulia", "F"));
		return launch(intent);
	}

	/** Taps the Facebook button and answers its message dialog with text (or as offered); the offered text. */
	private String post(MatchActivity match, String text) throws Exception {
		match.findViewById(ViewIds.fb_imagebutton).performClick();
		EditText input = input();
		String offered = input.getText().toString();
		// A null text keeps the offered text, so the caller can post it unchanged.
		if (text != null)
			input.setText(text);
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the post's results on the main thread so the next alert or visibility check sees
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return offered;
	}

	private EditText input() throws Exception {
		// Waits until the latest alert's custom view is an EditText, which means the Facebook
		// dialog is up.
		waitUntil(() -> shadowOf(alert()).getView() instanceof EditText);
		return (EditText) shadowOf(alert()).getView();
	}
}
