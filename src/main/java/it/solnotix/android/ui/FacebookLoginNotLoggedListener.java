/*
 * Click handler that shows the facebook_not_logged question with yes and no_correct buttons;
 * FacebookLoginNotLoggedDialogListener gets the answer and reaches the activity through this
 * listener's field.
 */
package it.solnotix.android.ui;

import android.view.View;

import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.StringIds;

class FacebookLoginNotLoggedListener implements View.OnClickListener {

	final FacebookLoginActivity activity;
	
	FacebookLoginNotLoggedListener(FacebookLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

        Dialogs.showAlert(activity, activity.getString(StringIds.facebook_not_logged), 
        		activity.getString(StringIds.yes),
        		activity.getString(StringIds.no_correct), new FacebookLoginNotLoggedDialogListener(this));
	}

}
