/*
 * Error handler for the logout request: it dismisses the progress dialog and shows exit_error for
 * any failure; AppCache is not touched and SettingsActivity stays open.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class SettingsExitErrorCallback implements ErrorListener {
	
	final SettingsActivity activity;
	final ProgressDialog dialog;
	
	SettingsExitErrorCallback(SettingsActivity activity, ProgressDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(BlowFishError error) {

		dialog.dismiss();
		
		Dialogs.showAlert(activity, 
				activity.getString(StringIds.exit_error), 
				null);
	}

}
