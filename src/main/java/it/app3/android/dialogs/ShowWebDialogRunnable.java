/*
 * Runnable that shows a dialog holding a WebView and then starts loading the URL in it, on
 * whatever thread runs it.
 */
package it.app3.android.dialogs;

import android.app.AlertDialog.Builder;
import android.webkit.WebView;

final class ShowWebDialogRunnable implements Runnable
{
	final Builder builder;
	final WebView webView;
	final String url;

	ShowWebDialogRunnable(Builder builder, WebView webView, String url)
	{
		this.builder = builder;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public void run()
	{
		builder.create().show();
		// Loaded after show so the view is already attached when the page starts loading.
		webView.loadUrl(url);
	}
}
