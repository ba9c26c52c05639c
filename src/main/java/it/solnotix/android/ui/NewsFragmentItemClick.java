/*
 * Item click listener that opens NewsDetailActivity for the tapped news row.
 */
package it.solnotix.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import it.solnotix.android.dto.NewsDto;

class NewsFragmentItemClick implements AdapterView.OnItemClickListener {
	final NewsFragment fragment;
	
	NewsFragmentItemClick(NewsFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
		// position indexes the fragment's adapter, and the cast holds only while that adapter
		// contains NewsDto entries.
		intent.putExtra("news", ((NewsDto) fragment.adapter.getItem(position)).getItem());
		fragment.startActivity(intent);
	}
}
