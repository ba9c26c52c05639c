/*
 * Positive-button listener that reads the text field's current contents when the button is pressed
 * and passes them to an InputListener.
 */
package it.app3.android.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

final class InputClickListener implements DialogInterface.OnClickListener
{
	final EditText input;
	final InputListener listener;

	InputClickListener(EditText input, InputListener listener)
	{
		this.input = input;
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Read at click time, so it reflects what the user typed, not the initial content.
		String value = input.getText().toString();
		listener.onInput(value);
	}
}
