/*
 * Error handler for the confirmation request sent from ConfirmActivity: it closes the progress
 * dialog and maps the HTTP status of the failure to an alert message.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.StatusCodeError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

import org.apache.http.HttpStatus;

class ConfirmErrorCallback implements ErrorListener {
	
	final ConfirmActivity activity;
	final ProgressDialog dialog;
	
	ConfirmErrorCallback(ConfirmActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onError(BlowFishError error) {
		
		// Dismissed before any alert, so the two dialogs are never visible together.
		dialog.dismiss();
		
		// A 404 shows mecode_not_ready_error, 409 mecode_already_sent_error and 403
		// metoo_send_too_fast_error; any other status, or an error with no status code, shows
		// metoo_send_error.
		if ((error instanceof StatusCodeError) && ((StatusCodeError) error).getStatusCode() == HttpStatus.SC_NOT_FOUND){
			
			Dialogs.showAlert(activity, activity.getString(StringIds.mecode_not_ready_error), null);			
		}
		else if ((error instanceof StatusCodeError) && ((StatusCodeError) error).getStatusCode() == HttpStatus.SC_CONFLICT){
			
			Dialogs.showAlert(activity, activity.getString(StringIds.mecode_already_sent_error), null);			
		}
		else if ((error instanceof StatusCodeError) && ((StatusCodeError) error).getStatusCode() == HttpStatus.SC_FORBIDDEN){
			
			Dialogs.showAlert(activity, activity.getString(StringIds.metoo_send_too_fast_error), null);			
		}
		else {
		
			Dialogs.showAlert(activity, activity.getString(StringIds.metoo_send_error), null);				
		}
	}

}
