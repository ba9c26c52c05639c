/*
 * Image load callback that fades a freshly downloaded news image in over 300 ms.
 */
package it.solnotix.android.ui;

import android.graphics.Bitmap;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;

class NewsDetailImageLoadedCallback implements UrlImageViewCallback {
	final NewsDetailActivity activity;
	
	NewsDetailImageLoadedCallback(NewsDetailActivity a) {
		activity = a;
	}
	
	@Override
	public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
		// Images served from the cache appear at once, so only a network load animates from alpha
		// 0 to 1.
		if (!loadedFromCache) {
			AlphaAnimation alpha = new AlphaAnimation(0F, 1F);
			alpha.setDuration(300L);
			imageView.startAnimation(alpha);
		}
	}
}
