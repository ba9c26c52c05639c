/*
 * Runnable that starts the rotation animation it was built with on the view it was built with,
 * each time it is run.
 */
package it.solnotix.android.ui;

import android.view.View;
import android.view.animation.RotateAnimation;

class MainFragmentAnimateRunnable implements Runnable {
	final MainFragment fragment;
	final View view;
	final RotateAnimation anim;
	
	MainFragmentAnimateRunnable(MainFragment f, View view, RotateAnimation anim) {
		fragment = f;
		this.view = view;
		this.anim = anim;
	}
	
	@Override
	public void run() {
		view.startAnimation(anim);
	}
}
