/*
 * Click listener that forwards each click to deleteDigit on the CodeFragment it holds.
 */
package it.solnotix.android.ui;

import android.view.View;

class CodeFragmentDeleteClick implements View.OnClickListener {
	final CodeFragment fragment;

	CodeFragmentDeleteClick(CodeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		fragment.deleteDigit();
	}
}
