/*
 * Click listener that starts SettingsActivity, using the fragment's activity as the intent's
 * context.
 */
package it.solnotix.android.ui;

import android.content.Intent;
import android.view.View;

class NewsFragmentSettingsClick implements View.OnClickListener {
	final NewsFragment fragment;
	
	NewsFragmentSettingsClick(NewsFragment f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View view) {
		fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
	}
}
