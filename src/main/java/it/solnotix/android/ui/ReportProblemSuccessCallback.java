/*
 * Success handler for the problem report: it dismisses the progress dialog and shows
 * report_problem_success, leaving ReportProblemActivity open.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.SuccessListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class ReportProblemSuccessCallback implements SuccessListener {
	
	final ReportProblemActivity activity;
	final ProgressDialog dialog;
	
	ReportProblemSuccessCallback(ReportProblemActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		// The result must be an Integer or the cast throws; handleResult ignores both its value
		// and fromCache.
		handleResult((Integer) destination, fromCache);
	}

	public void handleResult(Integer code, boolean fromCache) {
		
		dialog.dismiss();
		Dialogs.showAlert(activity, activity.getString(StringIds.report_problem_success), null);
	}
}
