/*
 * Click listener that shows a choice dialog titled with the app name, offering the club name at
 * index 0 and "metoo" at index 1; the chosen index goes to NewsFragmentShareDialogCallback.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class NewsFragmentShareClick implements View.OnClickListener {
	final NewsFragment fragment;

	NewsFragmentShareClick(NewsFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		String[] choiceNames = new String[] { fragment.getString(StringIds.club_name), "metoo" };
		Dialogs.showChoiceDialog(fragment.getActivity(), fragment.getString(StringIds.app_name), choiceNames, new NewsFragmentShareDialogCallback(this));
	}
}
