/*
 * Click listener for a list dialog that turns the clicked position into the chosen string and its
 * index for a ChoiceListener.
 */
package it.app3.android.dialogs;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener
{
	final ChoiceListener listener;
	final String[] items;

	ChoiceClickListener(ChoiceListener listener, String[] items)
	{
		this.listener = listener;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the same array given to setItems, so it always lines up with the shown
		// label.
		listener.onChoice(items[which], which);
	}
}
