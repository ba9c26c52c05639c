package it.solnotix.android.ui;

import android.app.ProgressDialog;

import it.app3.android.blowfish.StartListener;

class CodeFragmentDismissCallback implements StartListener {
	
	final CodeFragment fragment;
	final ProgressDialog dialog;
	
	CodeFragmentDismissCallback(CodeFragment fragment, ProgressDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		// Request.finish calls this when the request's queue is stopped with the request still in it,
		// as cancelAll does; the progress dialog is hidden then.
		dialog.dismiss();
	}

}
