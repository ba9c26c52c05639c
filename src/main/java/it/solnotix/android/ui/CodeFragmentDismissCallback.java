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
		// Hides the progress dialog once the request has started, not when it ends.
		dialog.dismiss();
	}

}
