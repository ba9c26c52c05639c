/*
 * Opens settings from the main screen as a playing user and exercises each button: exit,
 * notifications, recommend by share sheet, recommend on Facebook and report a problem. Exit goes
 * through a yes/no alert, and its effect is read from the test server, AppCache and both screens.
 * The Facebook test first uses no test account and then one that grants publishing, and reads the
 * posts back with Request.getFeedPosts.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.facebook.Request;
import com.facebook.Session;
import com.parse.PushService;

import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.ReportProblemActivity;
import it.solnotix.android.ui.SettingsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 14: the settings screen, opened from the news page's menu. */
public class SettingsTest extends PlayingTestCase {

	private static int icon(SettingsActivity settings, int button) {
		// Returns the drawable resource id that the button's image was made from, so icons are
		// compared as resource ids.
		return shadowOf(((ImageButton) settings.findViewById(button)).getDrawable()).getCreatedFromResId();
	}

	private void exit(SettingsActivity settings) throws Exception {
		settings.findViewById(ViewIds.exit_imagebutton).performClick();
		AlertDialog question = alertSaying(settings, StringIds.exit_question);
		// The confirm button reads yes_exit rather than a plain OK.
		assertEquals(settings.getString(StringIds.yes_exit), question.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void exitStoresExitedClearsTheSessionAndClosesTheScreens() throws Exception {
		MainActivity main = startMain();
		SettingsActivity settings = openSettings(main);
		exit(settings);

		// The screen finishes asynchronously after the exit call, so the test waits for it.
		waitUntil(() -> settings.isFinishing());
		assertEquals("EXITED", server.player("1001").getString("state"));
		assertNull(AppCache.getPlayer());
		assertNull(AppCache.getEvent());
		// Exit also closes the main screen that opened settings.
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitServerErrorAlertsAndKeepsThePlayer() throws Exception {
		SettingsActivity settings = openSettings(startMain());
		// With the server stopped, the exit call fails; the player must stay cached and settings
		// must stay open.
		server.stop();
		exit(settings);

		alertSaying(settings, StringIds.exit_error);
		assertEquals("anna", AppCache.getPlayer().getNickname());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void notificationsButtonTogglesNewsChannelAndIconsFollowPreferences() throws Exception {
		MainActivity main = startMain();
		// auto_fb is stored before settings opens, so its icon starts at btn_ok. Nothing is stored
		// for notifications, which still start as on.
		app.getSharedPreferences("metoo_pref", 0).edit().putBoolean("auto_fb", true).commit();
		SettingsActivity settings = openSettings(main);
		assertEquals(DrawableResources.btn_ok, icon(settings, ViewIds.auto_fb_imagebutton));
		assertEquals(DrawableResources.btn_ok, icon(settings, ViewIds.notifications_imagebutton));

		// Each click flips the preference, the news channel subscription and the icon together, so
		// two clicks return to the start.
		settings.findViewById(ViewIds.notifications_imagebutton).performClick();
		assertFalse(PreferencesHelper.getReceiveNotif());
		assertFalse(PushService.getSubscriptions(app).contains("news"));
		assertEquals(DrawableResources.btn_cancel, icon(settings, ViewIds.notifications_imagebutton));

		settings.findViewById(ViewIds.notifications_imagebutton).performClick();
		assertTrue(PreferencesHelper.getReceiveNotif());
		assertTrue(PushService.getSubscriptions(app).contains("news"));
		assertEquals(DrawableResources.btn_ok, icon(settings, ViewIds.notifications_imagebutton));
	}

	@Test
	public void recommendToFriendSharesTheTextAndReportProblemOpensItsScreen() throws Exception {
		SettingsActivity settings = openSettings(startMain());
		settings.findViewById(ViewIds.recommend_imagebutton).performClick();
		// The share text is wrapped in a chooser, and the ACTION_SEND intent travels inside it as
		// EXTRA_INTENT.
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(settings.getString(StringIds.recommend_to_friend), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(settings.getString(StringIds.recommend_message), share.getStringExtra(Intent.EXTRA_TEXT));

		settings.findViewById(ViewIds.report_problem_imagebutton).performClick();
		assertEquals(ReportProblemActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void recommendOnFacebookPostsToTheFeedOrAlertsTheFailure() throws Exception {
		SettingsActivity settings = openSettings(startMain());
		// No account: the publish login fails.
		settings.findViewById(ViewIds.recommend_fb_imagebutton).performClick();
		alertSaying(settings, StringIds.fb_post_error).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A failed publish login posts nothing.
		assertTrue(Request.getFeedPosts().isEmpty());

		// The share dialog cannot present here, so the recommendation goes to the feed.
		Session.setTestAccount("42", "Anna", "female", "06/01/1995", Arrays.asList("publish_actions"));
		// The test account grants publish_actions, so the publish login opens and the post
		// succeeds.
		settings.findViewById(ViewIds.recommend_fb_imagebutton).performClick();
		alertSaying(settings, StringIds.fb_post_success);
		List<Bundle> posts = Request.getFeedPosts();
		// There is exactly one post, because the failed first try added none.
		assertEquals(1, posts.size());
		assertEquals(settings.getString(StringIds.share_fb_title), posts.get(0).getString("name"));
		assertEquals(settings.getString(StringIds.share_fb_link), posts.get(0).getString("link"));
	}
}
