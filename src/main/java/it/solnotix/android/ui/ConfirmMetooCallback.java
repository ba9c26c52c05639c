/*
 * Success handler for the confirmation request: it dismisses the progress dialog, stores the
 * current time in AppCache, then either opens MatchActivity when the returned Metoo has a match or
 * shows a sent alert whose button closes ConfirmActivity.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.AppCache;
import it.solnotix.android.StringIds;
import it.solnotix.android.model.Metoo;

class ConfirmMetooCallback implements SuccessListener {
	
	final ConfirmActivity activity;
	final ProgressDialog dialog;
	
	ConfirmMetooCallback(ConfirmActivity activity, ProgressDialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		handleMetoo((Metoo) destination, fromCache);
	}
	
	public void handleMetoo(Metoo metoo, boolean fromCache){
		
		dialog.dismiss();
			
		// Saved on every success, match or not, before the branch.
		AppCache.saveLastTime(System.currentTimeMillis());
            
		if (metoo.getMatch() != null){

			// Let's match

			Intent intent = new Intent(activity, MatchActivity.class);
			intent.putExtra("extra_player", activity.player);
			activity.startActivity(intent);

			// This path finishes without calling setResult, unlike the no-match path through
			// ConfirmSentDialogListener.
			activity.finish();
		}
		else {

			Dialogs.showAlert(
					activity, 
					activity.getString(StringIds.metoo_sent), new ConfirmSentDialogListener(this));
		}		
	}
	
}
