package it.solnotix.android.ui;

import android.view.View;

class CodeFragmentButtonListener implements View.OnClickListener {
	final CodeFragment fragment;
	/**
	 * Fixed at construction. Each keypad button gets its own listener and value.
	 */
	final int position;
	
	CodeFragmentButtonListener(CodeFragment fragment, int position){
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		fragment.appendDigit(position);
	}

}
