/*
 * Base screen for a news push: it reads a news id from the intent and passes it to
 * onNewsIdReceived, which does nothing here and is meant to be overridden by subclasses. Without
 * extras the activity finishes at once.
 */
package it.solnotix.android.ui;

import android.os.Bundle;
import android.view.View;

import it.solnotix.android.LayoutIds;
import it.solnotix.android.ViewIds;

public class NewsPushActivity extends BaseActivity {
    /**
     * Stays true unless the intent carries "extra_back".
     */
    protected boolean backEnabled = true;

    protected void onNewsIdReceived(int newsId) {
        // L'activity derivata deve implementare questo evento
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_push_news);

        Bundle extras = getIntent().getExtras();

        if(extras!=null){
            // getInt returns 0 when "news_id_key" is missing, so such a bundle still calls
            // onNewsIdReceived with 0.
            int newsId = extras.getInt("news_id_key");
            if (extras.containsKey("extra_back")) {
               backEnabled=extras.getBoolean("extra_back");
            }
            // INVISIBLE hides the back button but keeps its space in the layout.
            if(!backEnabled)
                findViewById(ViewIds.back_imagebutton).setVisibility(View.INVISIBLE);
            onNewsIdReceived(newsId);
        } else {
            // super.onCreate and setContentView have already run at this point.
            finish();
        }
    }
}
