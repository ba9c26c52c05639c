/*
 * Drives the news page of the main screen and the news detail, with the server holding three news
 * items. Tests reach the main screen through the splash, via startMain or toMain. loadedList waits
 * for the three rows, and holding the server's lock delays its answers so the loading state can be
 * seen before they arrive.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.solnotix.android.model.News;
import it.solnotix.android.ui.MainActivity;
import it.solnotix.android.ui.NewsDetailActivity;
import it.solnotix.android.ui.SettingsActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;

/** Jobs 11 and 12: the news page of the main screen and the news detail. */
public class NewsTest extends PlayingTestCase {

	private ListView loadedList(MainActivity main) throws Exception {
		ListView list = main.findViewById(ViewIds.news_listview);
		// Three rows is the server's full news list, so waiting for them means the list has
		// loaded.
		waitUntil(() -> list.getAdapter().getCount() == 3);
		return list;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String day(News news) {
		// Formats a news date with the same pattern the screens show, in the default locale, so
		// the expected text matches exactly.
		return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(news.getDate());
	}

	@Test
	public void newsPageListsServerNewsAndItsMenuOpensSettings() throws Exception {
		MainActivity main = startMain();
		ListView list = loadedList(main);

		View row = list.getAdapter().getView(1, null, list);
		assertEquals("New playlist", text(row, ViewIds.title_textview));
		// The expected date comes from the stored news item at position 1, the same item the row
		// shows.
		assertEquals(day((News) AppCache.news.get(1)), text(row, ViewIds.date_textview));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, main.findViewById(ViewIds.empty_list).getVisibility());

		main.findViewById(ViewIds.menu_imagebutton).performClick();
		assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void loadingBarShowsUntilTheNewsAnswerAndTheLinksRowOpensClubOrMetoo() throws Exception {
		Intent toMain = toMain();
		MainActivity main;
		// The stand-in answers under its own lock: holding it keeps GET /news waiting.
		synchronized (server) {
			// A screen launched while the lock is held must show the loading bar and an invisible
			// list, since the news cannot have arrived yet.
			main = launch(toMain);
			assertEquals(View.VISIBLE, main.findViewById(ViewIds.loading_bar).getVisibility());
			assertEquals(View.INVISIBLE, main.findViewById(ViewIds.news_listview).getVisibility());
		}
		// Once the lock is released the three rows arrive and the loading bar is hidden.
		loadedList(main);
		assertEquals(View.INVISIBLE, main.findViewById(ViewIds.loading_bar).getVisibility());

		String[] urls = { "http://" + main.getString(StringIds.club_link), "http://" + main.getString(StringIds.metoo_link) };
		for (int choice = 0; choice < 2; choice++) {
			main.findViewById(ViewIds.links_layout).performClick();
			AlertDialog dialog = alert();
			shadowOf(dialog).clickOnItem(choice);
			Intent view = nextStarted();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(urls[choice], view.getDataString());
		}
	}

	@Test
	public void rowOpensDetailWithTextDateAndServerImage() throws Exception {
		MainActivity main = startMain();
		ListView list = loadedList(main);
		// Clicking row 0 sends the first news item, whose id is 1, to the detail under the extra
		// "news".
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent intent = nextStarted();
		News news = (News) intent.getSerializableExtra("news");
		assertEquals(1, news.getId());

		NewsDetailActivity detail;
		ImageView image;
		// While the server is held the image cannot have loaded, so the detail shows the bg3
		// drawable first.
		synchronized (server) {
			detail = launch(intent);
			image = detail.findViewById(ViewIds.bg_imageview);
			assertEquals(DrawableResources.bg3, shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		// Title, text and date come from the news item in the intent and are read from the
		// window's views.
		assertEquals("Tonight at the club", text(detail.getWindow().getDecorView(), ViewIds.title_textview));
		assertEquals("Doors open at nine. Scan your badge at the entrance.", text(detail.getWindow().getDecorView(), ViewIds.text_textview));
		assertEquals(day(news), text(detail.getWindow().getDecorView(), ViewIds.date_textview));
		// The stand-in draws news images as 64x64 squares.
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);

		// The back button finishes the detail.
		detail.findViewById(ViewIds.back_imagebutton).performClick();
		assertTrue(detail.isFinishing());
	}
}
