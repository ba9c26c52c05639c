/*
 * Runnable that shows the builder's dialog via Builder.show.
 */
package it.app3.android.dialogs;

import android.app.AlertDialog.Builder;

final class ShowBuilderRunnable implements Runnable
{
	final Builder builder;

	ShowBuilderRunnable(Builder builder)
	{
		this.builder = builder;
	}

	@Override
	public void run()
	{
		builder.show();
	}
}
