package it.solnotix.android.ui;

import android.view.View;

class ConfirmBackListener implements View.OnClickListener {
	final ConfirmActivity activity;
	
	ConfirmBackListener(ConfirmActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only delegates. The request is sent by submitConfirmation.
		activity.submitConfirmation();
	}

}
