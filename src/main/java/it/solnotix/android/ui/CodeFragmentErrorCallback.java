/*
 * Error handler for the CodeFragment request: it closes the progress dialog, then shows an alert
 * whose message depends on the HTTP status carried by the error.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.blowfish.exception.StatusCodeError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

import org.apache.http.HttpStatus;

class CodeFragmentErrorCallback implements ErrorListener {
	
	final CodeFragment fragment;
	final ProgressDialog dialog;
	
	CodeFragmentErrorCallback(CodeFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void onError(BlowFishError error) {
		
		// The dialog is dismissed before any branch, so the spinner never stays up behind the
		// alert.
		dialog.dismiss();
		
		// A 404 StatusCodeError maps to mecode_not_found_error and a 400 to
		// mecode_not_ready_error; any other status, or an error that is not a StatusCodeError,
		// falls through to generic_error.
		if ((error instanceof StatusCodeError) && ((StatusCodeError) error).getStatusCode() == HttpStatus.SC_NOT_FOUND){

			Dialogs.showAlert(fragment.getActivity(), fragment.getString(StringIds.mecode_not_found_error), null);				
		}
		else if ((error instanceof StatusCodeError) && ((StatusCodeError) error).getStatusCode() == HttpStatus.SC_BAD_REQUEST){

			Dialogs.showAlert(fragment.getActivity(), fragment.getString(StringIds.mecode_not_ready_error), null);				
		}
		else {
		
			Dialogs.showAlert(fragment.getActivity(), fragment.getString(StringIds.generic_error), null);				
		}
	}

}
