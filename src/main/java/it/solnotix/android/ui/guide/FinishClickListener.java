/*
 * Click handler for the last guide page's finish button. It opens the login activity and closes
 * the guide.
 */
package it.solnotix.android.ui.guide;

import android.content.Intent;
import android.view.View;

import it.solnotix.android.ui.FacebookLoginActivity;

/**
 * Moves to the facebook login page.
 */
class FinishClickListener implements View.OnClickListener {
	
	final LastGuideFragment fragment;

	FinishClickListener(LastGuideFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		fragment.startActivity(new Intent(fragment.getActivity(), FacebookLoginActivity.class));
		// Finishing the host activity removes the guide from the back stack, so Back does not
		// return to it.
		fragment.getActivity().finish();
	}

}
