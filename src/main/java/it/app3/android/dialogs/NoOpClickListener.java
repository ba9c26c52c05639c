/*
 * Click listener that ignores the click, leaving the dialog to close.
 */
package it.app3.android.dialogs;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
