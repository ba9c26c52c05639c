/*
 * Shows one News item from the launching intent's "news" extra: its title, text and date, plus a
 * background image loaded from its URL. Errors while formatting the date or tracking the view are
 * printed and otherwise ignored, so the rest of the screen is still set up.
 */
package it.solnotix.android.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import it.solnotix.android.DrawableResources;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.model.News;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Day-first pattern with a four-digit year: the fifth day of the third month prints as 05/03
     * followed by the year. The instance is static, so all activities share it.
     */
    protected static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    protected News news;
    /**
     * Holds 3,600,000 ms, which is one hour, and is passed to UrlImageViewHelper as the cache
     * duration for the background image.
     */
    protected final int cacheDuration;

    public NewsDetailActivity() {
        super();
        // 1000 ms × 60 × 60 = 3,600,000 ms, which is one hour.
        cacheDuration = 1000*60*60;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_news_detail);

        news = (News) getIntent().getExtras().getSerializable("news");

        findViewById(ViewIds.back_imagebutton).setOnClickListener(new NewsDetailBackClick(this));
        ((TextView) findViewById(ViewIds.title_textview)).setText(news.getTitle());
        ((TextView) findViewById(ViewIds.text_textview)).setText(news.getText());

        // A null date or any other formatting error leaves the date text as the layout defines it.
        try {
            ((TextView) findViewById(ViewIds.date_textview)).setText(dateFormat.format(news.getDate()));
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // bg3 is the placeholder drawable for the background image; NewsDetailImageLoadedCallback
        // receives this activity.
        UrlImageViewHelper.setUrlDrawable((ImageView) findViewById(ViewIds.bg_imageview), news.getUrlImage(), DrawableResources.bg3, cacheDuration, new NewsDetailImageLoadedCallback(this));
        try {
            // The numeric news id is sent as a string; any tracking error is printed and ignored.
            AnalyticsTracker.trackViewNews(this, Integer.toString(news.getId()));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

}
