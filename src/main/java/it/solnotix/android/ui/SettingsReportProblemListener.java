/*
 * Report-problem button of SettingsActivity; it opens ReportProblemActivity without finishing
 * settings, so back returns here.
 */
package it.solnotix.android.ui;

import android.content.Intent;
import android.view.View;

class SettingsReportProblemListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsReportProblemListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.startActivity(new Intent(activity, ReportProblemActivity.class));
		
	}

}
