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
		// Request.finish calls this when the request's queue is stopped with the request still in it,
		// as cancelAll does; the progress dialog is closed then.
		dialog.dismiss();
	}

}
