/*
 * Error handler for a splash request: HTTP 426 (Upgrade Required) shows version_error, and any
 * other failure, including errors without a status code, shows generic_splash_error through the
 * activity's showErrorDialog.
 */
package it.solnotix.android.ui;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.StatusCodeError;
import it.solnotix.android.StringIds;

class SplashErrorCallback implements ErrorListener {
	
	final SplashActivity activity;
	
	SplashErrorCallback(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(BlowFishError error) {
		
		if (((error instanceof StatusCodeError) && ((StatusCodeError)error).getStatusCode() == 426)){
			
			activity.showErrorDialog(StringIds.version_error);
		}
		else {
			activity.showErrorDialog(StringIds.generic_splash_error);
		}
	}

}
