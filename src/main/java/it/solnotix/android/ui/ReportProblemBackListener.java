/*
 * Back button of ReportProblemActivity, acting exactly like the system back key.
 */
package it.solnotix.android.ui;

import android.view.View;

class ReportProblemBackListener implements View.OnClickListener {
	final ReportProblemActivity activity;
	
	ReportProblemBackListener(ReportProblemActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.onBackPressed();
	}

}
