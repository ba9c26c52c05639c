/*
 * Success listener for a news load: it refills the fragment's adapter with one NewsDto per News,
 * then posts a list refresh to the UI thread.
 */
package it.solnotix.android.ui;

import it.app3.android.blowfish.SuccessListener;
import it.app3.android.dialogs.UiThread;
import it.solnotix.android.dto.NewsDto;
import it.solnotix.android.model.News;

import java.util.List;

class NewsFragmentLoadCallback implements SuccessListener {
	final NewsFragment fragment;

	NewsFragmentLoadCallback(NewsFragment f) {
		fragment = f;
	}

	@Override
	public void onSuccess(Object newsList, boolean isFromCache) {
		showNewsList((List<News>) newsList, isFromCache);
	}

	public void showNewsList(List<News> news, boolean isFromCache) {
		// A fragment that is no longer attached to an activity has no screen to update, so the
		// loaded list is dropped.
		if (fragment.getActivity() != null) {
			fragment.setLoading(true);
			fragment.adapter.clear();

			for (News oneNews : news) {
				NewsDto dto = new NewsDto(oneNews);
				fragment.adapter.add(dto);
			}

			// notifyDataSetChanged and the empty-view update run later on the UI thread via
			// NewsFragmentRefreshRunnable.
			UiThread.runOnUiThread(fragment.getActivity(), new NewsFragmentRefreshRunnable(this));
		}
	}
}
