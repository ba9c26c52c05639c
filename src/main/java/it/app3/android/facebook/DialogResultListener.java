/*
 * Relays the outcome of a native share dialog to the manager's current ShareListener. The listener
 * is read when the result arrives, not when this object is built, and with none set the result is
 * dropped.
 */
package it.app3.android.facebook;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

class DialogResultListener implements FacebookDialog.Callback
	{
	
	final FacebookManager manager;
	
	DialogResultListener(FacebookManager manager) {
		this.manager = manager;
	}
	
	 @Override
	    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
	    	if (manager.shareListener != null) {
	    		manager.shareListener.onSuccess();
	    	}
	    }

	    @Override
	    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
	    	if (manager.shareListener != null) {
	    		manager.shareListener.onFailure();
	    	}
	    }
	}
