/*
 * Turns a finished feed post request into a ShareListener call: onFailure when the response
 * carries an error, and onSuccess otherwise.
 */
package it.app3.android.facebook;

import com.facebook.Request;
import com.facebook.Response;

class FeedPostCallback implements Request.Callback {
	
	final ShareListener listener;
	final FacebookManager manager;
	
	FeedPostCallback(FacebookManager manager, ShareListener listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
    public void onCompleted(Response response) {
		if ( response.getError() != null ) {
			listener.onFailure();
		} else {
			listener.onSuccess();
		}
	}
}
