/*
 * Lists news in a ListView backed by a DtoAdapter and loads them with a NewsRequest on the shared
 * Blowfish executor; NewsFragmentLoadCallback receives this fragment. onViewCreated creates the
 * adapter before it calls loadNews. When the host is NewsActivity the header is hidden; otherwise
 * the menu button gets a click listener. Loading-state changes are posted to the UI thread and
 * dropped when the fragment has no activity.
 */
package it.solnotix.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import it.app3.android.ut.adapter.DtoAdapter;
import it.app3.android.dialogs.UiThread;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.NewsRequest;

public class NewsFragment extends Fragment {
    /**
     * Created in onViewCreated, so it is null until the view exists.
     */
    protected DtoAdapter adapter;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    protected void setLoading(boolean loading) {
        // Without an activity there is no UI thread to post to, so the change is dropped.
        if (getActivity() != null) {
            UiThread.runOnUiThread(getActivity(), new NewsFragmentLoadingRunnable(this, loading));
        }
    }

    public void loadNews() {
        setLoading(false);
        NewsRequest request = new NewsRequest(getActivity());
        request.setOnFinishListener(new NewsFragmentLoadCallback(this));
        // The request is built with getActivity(), so this method expects the fragment to be
        // attached.
        SolnoTix.getBlowfish().execute(request);
    }

    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied.
        return inflater.inflate(LayoutIds.fragment_news, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup della lista
        adapter = new DtoAdapter(getActivity());
        ListView listView = (ListView) view.findViewById(ViewIds.news_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NewsFragmentItemClick(this));

        // Setup del bottone
        if (getActivity() instanceof NewsActivity) {
            view.findViewById(ViewIds.header_layout).setVisibility(View.GONE);
        } else {
            view.findViewById(ViewIds.menu_imagebutton).setOnClickListener(new NewsFragmentSettingsClick(this));
        }

        //Icona condivisione link su fb per news
        view.findViewById(ViewIds.links_layout).setOnClickListener(new NewsFragmentShareClick(this));
        // Called last, so the list, adapter and listeners exist before a result can arrive.
        loadNews();
    }
}
