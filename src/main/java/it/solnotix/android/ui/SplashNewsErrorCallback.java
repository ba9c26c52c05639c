/*
 * Error handler for a splash request where HTTP 412 (Precondition Failed) is not fatal: it sends
 * the user to NewsActivity and finishes the splash, while any other failure shows
 * generic_splash_error.
 */
package it.solnotix.android.ui;

import android.content.Intent;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.StatusCodeError;
import it.solnotix.android.StringIds;

import org.apache.http.HttpStatus;

class SplashNewsErrorCallback implements ErrorListener {
	
	final SplashActivity activity;
	
	SplashNewsErrorCallback(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(BlowFishError error) {
		
		if (((error instanceof StatusCodeError) && ((StatusCodeError)error).getStatusCode() == HttpStatus.SC_PRECONDITION_FAILED)){
			
			activity.startActivity(new Intent(activity, NewsActivity.class));
			activity.finish();
		}
		else {
			activity.showErrorDialog(StringIds.generic_splash_error);
		}
	}

}
