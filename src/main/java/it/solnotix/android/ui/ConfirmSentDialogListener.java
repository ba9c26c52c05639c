/*
 * Button handler for the sent alert: whichever button is pressed, it returns RESULT_OK with
 * MainActivity.resFinishKey set to true, then finishes ConfirmActivity.
 */
package it.solnotix.android.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ConfirmSentDialogListener implements DialogInterface.OnClickListener {
	final ConfirmMetooCallback parent;
	
	ConfirmSentDialogListener(ConfirmMetooCallback parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

        Intent intent = new Intent();
        intent.putExtra(MainActivity.resFinishKey, true);
        parent.activity.setResult(Activity.RESULT_OK, intent);
        
		parent.activity.finish();
	}
}
