/*
 * Click listener that forwards each click to validateCode on the CodeFragment it holds, whatever
 * view was clicked.
 */
package it.solnotix.android.ui;

import android.view.View;

class CodeFragmentValidateClick implements View.OnClickListener {
	final CodeFragment fragment;

	CodeFragmentValidateClick(CodeFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View view) {
		fragment.validateCode();
	}
}
