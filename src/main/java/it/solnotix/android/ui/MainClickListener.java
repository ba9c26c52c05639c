package it.solnotix.android.ui;

import android.view.View;

/**
 * Any click on the attached view resumes playing.
 */
class MainClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	 MainClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.resumePlaying();

	}
}
