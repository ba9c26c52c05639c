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
public class GuideFragment extends Fragment {
	
	protected int textResId;
	protected int imageResId;
	
	/**
	 * Creates a new instance of the GuideFragment for the specified page.
	 * @param textResId The string resource id for the guide page.
	 * @param imageResId The drawable resource id for the guide page.
	 * @return The GuideFragment instance.
	 */
	public static GuideFragment newInstance(int textResId, int imageResId) {
		GuideFragment frag = new GuideFragment();
		Bundle args = new Bundle();
		// Resource ids travel in the arguments bundle so they survive re-creation. onCreate reads
		// them back under the same keys.
		args.putInt("arg_string_res", textResId);
		args.putInt("arg_img_res", imageResId);
		frag.setArguments(args);
		
		return frag;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// The keys must match newInstance, and a missing key reads as 0. If the fragment is not
		// built through newInstance, getArguments() is null here.
		textResId = args.getInt("arg_string_res");
		imageResId = args.getInt("arg_img_res");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout params on the XML root are not applied.
		View root = inflater.inflate(LayoutIds.fragment_guide, null);
		
		TextView text = (TextView) root.findViewById(ViewIds.guide_textview);
		text.setText(textResId);
		ImageView image = (ImageView) root.findViewById(ViewIds.guide_imageview);
		image.setImageResource(imageResId);
		
		
		return root;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
	}

}
