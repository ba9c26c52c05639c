package it.solnotix.android.ui.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.solnotix.android.LayoutIds;
import it.solnotix.android.ViewIds;

/**
 * Generic fragment.
 */
public class LastGuideFragment extends Fragment {
	
	protected int textResId;
	protected int imageResId;
	
	/**
	 * Creates a new instance of the LastGuideFragment for the specified page.
	 * @param textResId The string resource id for the guide page.
	 * @param imageResId The drawable resource id for the guide page.
	 * @return The LastGuideFragment instance.
	 */
	public static LastGuideFragment newInstance(int textResId, int imageResId) {
		LastGuideFragment frag = new LastGuideFragment();
		Bundle args = new Bundle();
		// The keys must match those read in onCreate; the bundle keeps the ids across re-creation.
		args.putInt("arg_string_res", textResId);
		args.putInt("arg_img_res", imageResId);
		frag.setArguments(args);
		
		return frag;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// A missing key reads as 0. If the fragment is not built through newInstance,
		// getArguments() is null here.
		textResId = args.getInt("arg_string_res");
		imageResId = args.getInt("arg_img_res");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout params on the XML root are not applied.
		View root = inflater.inflate(LayoutIds.fragment_last_guide, null);
		
		TextView text = (TextView) root.findViewById(ViewIds.guide_textview);
		text.setText(textResId);
		ImageView image = (ImageView) root.findViewById(ViewIds.guide_imageview);
		image.setImageResource(imageResId);
		
		
		return root;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Wires the finish button from fragment_last_guide, which GuideFragment does not do.
		view.findViewById(ViewIds.finish_imagebutton).setOnClickListener(new FinishClickListener(this));
		
	}

}
