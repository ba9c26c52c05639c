package it.app3.android.facebook;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphObject;

/**
 * Stores the expiry reported for a token. An error response, or an absent or non-integer
 * expires_in, leaves tokenExpiration as it was.
 */
class ExpiryCallback implements Request.Callback {
	
	final FacebookManager manager;
	
	ExpiryCallback(FacebookManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onCompleted(Response response) {
		if (response != null && response.getError() == null) {
			try {
				GraphObject graphObject = response.getGraphObject();
				int expiresIn = (Integer)graphObject.getProperty("expires_in");
	        	// expires_in is in seconds; pulled back by 10000 ms so isTokenValid stops
	        	// accepting the token before the reported end.
	        	manager.tokenExpiration = System.currentTimeMillis() + expiresIn * 1000L - 10000;
	        	manager.saveToken();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return;
	}
}
