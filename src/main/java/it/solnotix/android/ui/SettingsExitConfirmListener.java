/*
 * Answer handler for the exit question: only the positive button calls logout on the activity held
 * by SettingsExitListener.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class SettingsExitConfirmListener implements DialogInterface.OnClickListener {
	final SettingsExitListener parent;
	
	SettingsExitConfirmListener(SettingsExitListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE){
			
			parent.activity.logout();
		}
	}
}
