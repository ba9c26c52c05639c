package it.app3.android.dialogs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.ImageView;

/**
 * Compatibility helper for setting the alpha level of image views.
 */
public class ViewAlphaHelper
{
	@SuppressLint("NewApi")
	public static void setViewAlpha(ImageView view, float alpha)
	{
		// Before Honeycomb, alpha takes an int from 0 to 255; for example, 0.5 becomes 127 after
		// truncation.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			// alpha is 0.0 - 1.0
			// setAlpha is 0 - 255
			view.setAlpha((int) (255 * alpha));
		} else
		{
			// From Honeycomb on, the float from 0.0 to 1.0 is passed as is.
			view.setAlpha(alpha);
		}
	}
}
