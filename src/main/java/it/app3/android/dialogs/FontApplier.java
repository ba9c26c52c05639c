package it.app3.android.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Applies a font from the assets' fonts folder to text views.
 */
public class FontApplier
{

	private Context context;

	public FontApplier(Context context, AttributeSet attrs)
	{
		this.context = context;
	}

	/**
	 * fontName must include its file extension, because it is appended to "fonts/" as is.
	 */
	public void applyFont(TextView view, String fontName)
	{
		// Skipped in the layout editor, where isInEditMode is true.
		if (view.isInEditMode()) return;
		// A new Typeface is created from the assets on every call.
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
		view.setTypeface(typeface);
	}
}
