/*
 * Hosts a NewsFragment over an animated background and requests the current event each time the
 * screen resumes. The EventRequest runs on the shared SolnoTix.getBlowfish() executor, and its
 * result goes to NewsActivityEventCallback together with this activity.
 */
package it.solnotix.android.ui;

import android.os.Bundle;

import it.solnotix.android.DrawableResources;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.EventRequest;
import it.solnotix.android.model.Event;
import it.solnotix.android.widget.AnimatedBackground;

public class NewsActivity extends BaseActivity {
    public void loadNews() {
        EventRequest request = new EventRequest(Event.Type.Current);
        request.setOnFinishListener(new NewsActivityEventCallback(this));
        // loadNews is called from every onResume, so coming back to the screen sends a new request
        // each time.
        SolnoTix.getBlowfish().execute(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_news);

        AnimatedBackground animatedBackground = (AnimatedBackground) findViewById(ViewIds.animated_bg);
        // The backgrounds are added in the order bg2, then bg3.
        animatedBackground.addBackground(DrawableResources.bg2);
        animatedBackground.addBackground(DrawableResources.bg3);

        // The fragment is added on the first onCreate; a recreated screen gets it back from its saved state.
        if (savedInstanceState == null) {
            NewsFragment newsFragment = NewsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(ViewIds.fragment_container, newsFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNews();
    }

}
