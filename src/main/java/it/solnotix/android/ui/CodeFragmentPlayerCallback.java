/*
 * Success handler for the CodeFragment request that yields a Player: it dismisses the progress
 * dialog and opens ConfirmActivity with that player.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.model.Player;

class CodeFragmentPlayerCallback implements SuccessListener {
	
	final CodeFragment fragment;
	final ProgressDialog dialog;
	
	CodeFragmentPlayerCallback(CodeFragment fragment, ProgressDialog dialog){
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object destination, boolean fromCache) {
		// The cast throws ClassCastException if the request delivers anything but a Player.
		handlePlayer((Player) destination, fromCache);
	}
	
	public void handlePlayer(Player player, boolean fromCache){

		dialog.dismiss();

		Intent intent = new Intent(fragment.getActivity() , ConfirmActivity.class);
		intent.putExtra("extra_player", player);

		// Started from the fragment with request code 0, so the result comes back to the
		// fragment's onActivityResult.
		fragment.startActivityForResult(intent, 0);		
	}
	
}
