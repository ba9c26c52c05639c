/*
 * Dialog button handler that finishes SplashActivity for any button pressed.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class SplashFinishListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;
	
	SplashFinishListener(SplashActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.finish();
	}

}
