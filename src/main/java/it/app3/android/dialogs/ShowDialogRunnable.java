/*
 * Runnable that builds the dialog from the builder and shows it.
 */
package it.app3.android.dialogs;

import android.app.AlertDialog.Builder;

final class ShowDialogRunnable implements Runnable
{
	final Builder builder;

	ShowDialogRunnable(Builder builder)
	{
		this.builder = builder;
	}

	@Override
	public void run()
	{
		builder.create().show();
	}
}
