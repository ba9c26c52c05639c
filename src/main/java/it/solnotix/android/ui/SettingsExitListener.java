/*
 * Exit button of SettingsActivity: it asks exit_question with yes_exit and undo buttons, and
 * SettingsExitConfirmListener reads this listener's activity field to run logout on confirmation.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class SettingsExitListener implements View.OnClickListener {
	final SettingsActivity activity;
	
	SettingsExitListener(SettingsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Dialogs.showAlert(activity, activity.getString(StringIds.exit_question), 
				activity.getString(StringIds.yes_exit), 
				activity.getString(StringIds.undo), new SettingsExitConfirmListener(this));
	}

}
