/*
 * Walks the guide's pager with the back and next buttons and checks, after each click, which page
 * shows and which buttons are visible. Back on the first page does nothing, and the five pages end
 * at index 4.
 */
package it.solnotix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import it.solnotix.android.ui.guide.GuideActivity;

import org.junit.Test;

/** Job 4's rules: back is hidden on the first page, next on the last. */
public class GuideTest extends JoinTestCase {

	private void assertPage(GuideActivity guide, int page, int back, int next) {
		// Page changes and visibility updates can be posted, so the main looper is idled before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(page, ((ViewPager) guide.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(back, guide.findViewById(R.id.back_imagebutton).getVisibility());
		assertEquals(next, guide.findViewById(R.id.next_imagebutton).getVisibility());
	}

	@Test
	public void backAndNextFollowThePage() throws Exception {
		GuideActivity guide = launch(new Intent(app, GuideActivity.class));
		assertPage(guide, 0, View.INVISIBLE, View.VISIBLE);
		click(guide, R.id.back_imagebutton);
		assertPage(guide, 0, View.INVISIBLE, View.VISIBLE);
		click(guide, R.id.next_imagebutton);
		assertPage(guide, 1, View.VISIBLE, View.VISIBLE);
		// Four clicks from page 1 would reach index 5, but the check after them shows that the
		// pager stops at the last page, 4.
		for (int i = 0; i < 4; i++)
			click(guide, R.id.next_imagebutton);
		assertPage(guide, 4, View.VISIBLE, View.INVISIBLE);
		click(guide, R.id.back_imagebutton);
		assertPage(guide, 3, View.VISIBLE, View.VISIBLE);
	}
}
