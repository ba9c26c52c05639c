/*
 * Dialog button listener for the banned alert: any button finishes the registration activity,
 * reached through the player callback.
 */
package it.solnotix.android.ui;

import android.content.DialogInterface;

class RegisterToEventBannedDialogClick implements DialogInterface.OnClickListener {
	final RegisterToEventPlayerCallback callback;

	RegisterToEventBannedDialogClick(RegisterToEventPlayerCallback c) {
		callback = c;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.finish();
	}

}
