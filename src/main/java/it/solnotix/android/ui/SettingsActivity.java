/*
 * Settings screen that shows the auto-Facebook and notification preferences and offers
 * recommending, Facebook sharing, problem reporting and exit. Preference values are read from
 * PreferencesHelper and applied by runnables posted to the UI thread. shareOnFacebook tries the
 * share dialog first and falls back to a direct share with the same callback when showShareDialog
 * returns false. logout sends a PlayerStateRequest with the Exited state; both its listeners
 * receive the progress dialog.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import it.app3.android.facebook.FacebookManager;
import it.app3.android.dialogs.UiThread;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.PreferencesHelper;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.PlayerStateRequest;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.model.Player;

public class SettingsActivity extends BaseActivity {
    private static final String TAG = SettingsActivity.class.getSimpleName();
    /**
     * Created at the end of onCreate; loginFacebook, shareOnFacebook and onActivityResult all use
     * it.
     */
    protected FacebookManager facebookHelper;

    protected void refreshAutoFbSetting() {
        boolean enabled = PreferencesHelper.getAutoFb();
        // The preference is read on the calling thread, and the runnable applies it later on the
        // UI thread.
        UiThread.runOnUiThread(this, new AutoFbToggleRunnable(this, enabled));
    }

    protected void refreshNotificationsSetting() {
        boolean enabled = PreferencesHelper.getReceiveNotif();
        UiThread.runOnUiThread(this, new NotificationsToggleRunnable(this, enabled));
    }

    protected void loginFacebook() {
        AnalyticsTracker.trackRecommendOnFacebook(this);
        // The recommendation is tracked before the login starts, so it is counted even if the
        // login fails.
        facebookHelper.loginForPublish(this, new SettingsFacebookCallback(this));
    }

    protected void shareOnFacebook() {
        String link = getString(StringIds.share_fb_link);
        String name = getString(StringIds.share_fb_title);
        String caption = getString(StringIds.share_fb_caption);
        String description = getString(StringIds.share_fb_description);
        String imageUrl = getString(StringIds.share_fb_img_url);

        SettingsFacebookPostCallback callback = new SettingsFacebookPostCallback(this);
        // showShareDialog takes the link first, while share takes it fourth, after the
        // description. The fallback reuses the same callback object.
        if (!facebookHelper.showShareDialog(this, link, name, caption, description, imageUrl, callback)) {
            facebookHelper.share(name, caption, description, link, imageUrl, callback);
        }
    }

    protected void recommendToFriend() {
        AnalyticsTracker.trackRecommendToFriend(this);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(StringIds.recommend_message));
        shareIntent.setType("text/plain");
        // The chooser is shown every time, even when only one app can handle plain-text
        // ACTION_SEND.
        startActivity(Intent.createChooser(shareIntent, getString(StringIds.recommend_to_friend)));
    }

    protected void logout() {
        // The progress dialog is passed to both the error and the finish listener.
        final ProgressDialog progress = ProgressDialog.show(this, null, getString(StringIds.loading));
        AnalyticsTracker.trackExit(this);
        // The request reports the Exited state; the exit is tracked before the request is sent.
        PlayerStateRequest request = new PlayerStateRequest(this, Player.State.Exited);
        request.setOnErrorListener(new SettingsExitErrorCallback(this, progress));
        request.setOnFinishListener(new SettingsExitSuccessCallback(this, progress));
        SolnoTix.getBlowfish().execute(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the default handling, whatever its request code.
        facebookHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_settings);

        // Both calls only post runnables, so the toggle views are updated after onCreate returns.
        refreshAutoFbSetting();
        refreshNotificationsSetting();

        // Setup Button e Listener
        findViewById(ViewIds.back_imagebutton).setOnClickListener(new SettingsBackListener(this));
        findViewById(ViewIds.notifications_imagebutton).setOnClickListener(new SettingsToggleListener(this));
        findViewById(ViewIds.recommend_imagebutton).setOnClickListener(new SettingsRecommendListener(this));
        findViewById(ViewIds.recommend_fb_imagebutton).setOnClickListener(new SettingsRecommendFacebookListener(this));
        findViewById(ViewIds.report_problem_imagebutton).setOnClickListener(new SettingsReportProblemListener(this));
        findViewById(ViewIds.exit_imagebutton).setOnClickListener(new SettingsExitListener(this));

        // Created after the listeners are set; this is still inside onCreate, before any click can
        // be delivered.
        facebookHelper = new FacebookManager(this);
        facebookHelper.clearPermissions();
        facebookHelper.addPermission("publish_actions");
    }
}
