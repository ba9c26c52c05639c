/*
 * Serves a list of fragments to a state pager: fragments are appended with addFragment, returned
 * by position from getItem, and the page count is the list size.
 */
package it.app3.android.ut.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

	private List fragments = new ArrayList();

	public FragmentListAdapter(FragmentManager fm) {
		super(fm);
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int pos) {
		return (Fragment) fragments.get(pos);
	}

}
