/*
 * Shows a main screen whose counters are refreshed by a runnable posted to the UI thread, and
 * whose incoming text view can be spun by a rotation animation. onViewCreated triggers the first
 * refresh and sets click listeners on the incoming and outgoing text views. animateMetooText
 * always ends with another refresh, whether or not the animation ran. Each helper runnable and
 * listener receives this fragment.
 */
package it.solnotix.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;

import it.app3.android.dialogs.UiThread;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.ViewIds;

public class MainFragment extends Fragment {

	/**
	 * Use this factory method to create a new instance of this fragment.
	 * 
	 * @return A new instance of fragment MainFragment.
	 */
	public static MainFragment newInstance() {
		return new MainFragment();
	}

	public void loadContent() {
		// Posting through UiThread with the hosting activity lets callers invoke this from any
		// thread; the counter update itself is done by MainFragmentCounterUpdater.
		UiThread.runOnUiThread(getActivity(), new MainFragmentCounterUpdater(this));
	}

	public void animateMetooText() {
		if (getView() != null) {
			final View textView = getView().findViewById(ViewIds.metoo_in_textview);

			// A zero width means the view has not been laid out yet, so the centre pivot would be
			// wrong; in that case the animation is skipped.
			if (textView.getWidth() != 0) {
				// Calcolo il centro della view
				RotateAnimation animation = new RotateAnimation(0, 1440,
						textView.getWidth() / 2, textView.getHeight() / 2);
				// Four full turns (1440 degrees) over 2000 ms around the view's centre; for
				// example, a 200x50 view pivots at (100, 25).
				animation.setDuration(2000);
				// OvershootInterpolator makes the rotation run slightly past its end angle before
				// settling back.
				animation.setInterpolator(new OvershootInterpolator());

				// Eseguo l'animazione sul thread UI
				UiThread.runOnUiThread(getActivity(), new MainFragmentAnimateRunnable(this, textView, animation));
			}
		}
		// Reached even when there is no view or the width is zero, so every call refreshes the
		// counters.
		loadContent();
	}

	public MainFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout parameters are not applied to the
		// root view.
		return inflater.inflate(LayoutIds.fragment_main, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load runs before the listeners are set; the load is posted to the UI thread,
		// so it runs after this method returns.
		loadContent();
		//Button caso metoo ricevuti
		view.findViewById(ViewIds.metoo_in_textview).setOnClickListener(new ReceivedClickListener(this));

		//Button caso metoo inviati
		view.findViewById(ViewIds.metoo_out_textview).setOnClickListener(new MainFragmentSentToast(this));
	}

}
