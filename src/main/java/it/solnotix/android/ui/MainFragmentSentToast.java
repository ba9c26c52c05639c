/*
 * Click listener that shows a short toast with AppCache's current sent counter.
 */
package it.solnotix.android.ui;

import android.view.View;
import android.widget.Toast;

import it.solnotix.android.AppCache;
import it.solnotix.android.StringIds;

class MainFragmentSentToast implements View.OnClickListener {
	final MainFragment fragment;

	MainFragmentSentToast(MainFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		int counter = AppCache.getSentCounter();

		// Exactly 1 picks the singular format, and any other count, 0 included, picks the plural
		// one. The count then fills the format's placeholder; for example, 3 gives the plural text
		// with 3.
		String message = counter == 1 ? fragment.getString(StringIds.metoo_sent_message_single) : fragment
				.getString(StringIds.metoo_sent_message);
		String msg = String.format(message, Integer.valueOf(counter));

		Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
