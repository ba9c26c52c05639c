/*
 * Dialog button handler that finishes SplashActivity whichever button is pressed.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class SplashFinishDialogListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;
	
	SplashFinishDialogListener(SplashActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.finish();
	}

}
