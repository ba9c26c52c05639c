/*
 * Callback receiving the picked item text and its position.
 */
package it.app3.android.dialogs;

public interface ChoiceListener
{
	public void onChoice(String item, int index);
}
