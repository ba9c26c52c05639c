package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.StartListener;

class ReportProblemDismissCallback implements StartListener {
	
	final ReportProblemActivity activity;
	final ProgressDialog dialog;
	
	ReportProblemDismissCallback(ReportProblemActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		// Closes the progress dialog as soon as the request reports it has started.
		dialog.dismiss();
	}

}
