/*
 * Submit button of ReportProblemActivity; each click calls sendReport on the activity.
 */
package it.solnotix.android.ui;

import android.view.View;

class ReportProblemSubmitListener implements View.OnClickListener {
	final ReportProblemActivity activity;
	
	ReportProblemSubmitListener(ReportProblemActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.sendReport();
	}

}
