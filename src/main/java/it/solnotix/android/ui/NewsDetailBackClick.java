/*
 * Click listener that treats a tap as the back button of the NewsDetailActivity it holds.
 */
package it.solnotix.android.ui;

import android.view.View;

class NewsDetailBackClick implements View.OnClickListener {
	final NewsDetailActivity activity;
	
	NewsDetailBackClick(NewsDetailActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
