/*
 * Click listener for one keypad button of CodeFragment; each click appends the digit fixed at
 * construction to the fragment's entry.
 */
package it.solnotix.android.ui;

import android.view.View;

class CodeFragmentButtonListener implements View.OnClickListener {
	final CodeFragment fragment;
	final int digit;
	
	CodeFragmentButtonListener(CodeFragment fragment, int digit){
		this.fragment = fragment;
		this.digit = digit;
	}

	@Override
	public void onClick(View v) {
		fragment.appendDigit(digit);
	}

}
