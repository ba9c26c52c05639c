/*
 * Error handler for the problem report: any failure, of whatever kind or status, closes the
 * progress dialog and shows report_problem_error, without finishing ReportProblemActivity.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.ErrorListener;
import it.app3.android.blowfish.exception.BlowFishError;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class ReportProblemErrorCallback implements ErrorListener {
	
	final ReportProblemActivity activity;
	final ProgressDialog dialog;
	
	ReportProblemErrorCallback(ReportProblemActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onError(BlowFishError error) {

		dialog.dismiss();
		
		Dialogs.showAlert(activity, activity.getString(StringIds.report_problem_error), null);				
	}

}
