/*
 * Send button of ConfirmActivity; each click hands off to the activity's submitConfirmation.
 */
package it.solnotix.android.ui;

import android.view.View;

class ConfirmSendListener implements View.OnClickListener {
	final ConfirmActivity activity;
	
	ConfirmSendListener(ConfirmActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.submitConfirmation();
	}

}
