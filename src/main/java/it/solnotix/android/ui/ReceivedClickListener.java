/*
 * Click handler that shows a short toast with the received counter from AppCache, choosing
 * singular or plural wording.
 */
package it.solnotix.android.ui;

import android.view.View;
import android.widget.Toast;

import it.solnotix.android.AppCache;
import it.solnotix.android.StringIds;

class ReceivedClickListener implements View.OnClickListener {

	final MainFragment fragment;

	ReceivedClickListener(MainFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String msg; 
		// Only a count of exactly one uses the singular string. Zero and larger counts use the
		// plural one.
		if(AppCache.getReceivedCounter() == 1) {
			msg = fragment.getString(StringIds.metoo_received_message_single);
		} else {
			msg = fragment.getString(StringIds.metoo_received_message);
		}
		// The chosen string is a format pattern that receives the counter as its argument.
		msg = String.format(msg,  AppCache.getReceivedCounter());
		Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();

	}

}
