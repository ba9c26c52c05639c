/*
 * Callback receiving the text entered in an input dialog.
 */
package it.app3.android.dialogs;

public interface InputListener
{
	public void onInput(String content);
}
