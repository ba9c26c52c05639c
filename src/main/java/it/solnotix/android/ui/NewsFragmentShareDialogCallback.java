/*
 * Choice listener that opens the link for the chosen share option with a view intent.
 */
package it.solnotix.android.ui;

import android.content.Intent;
import android.net.Uri;

import it.app3.android.dialogs.ChoiceListener;
import it.solnotix.android.StringIds;

class NewsFragmentShareDialogCallback implements ChoiceListener {
	final NewsFragmentShareClick click;
	
	NewsFragmentShareDialogCallback(NewsFragmentShareClick c) {
		click = c;
	}
	
	@Override
	public void onChoice(String name, int choice) {
		String url = "http://" + click.fragment.getString(StringIds.metoo_link);

		if (choice == 0)
			url = "http://" + click.fragment.getString(StringIds.club_link);

		// Starting the intent throws when no app handles it; the error is printed and the tap does
		// nothing.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			click.fragment.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
