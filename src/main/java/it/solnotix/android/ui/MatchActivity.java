/*
 * Shows the match screen for a Player that the launching intent passes under "extra_player", and
 * lets the user share the match on Facebook. onCreate saves a null pending match, records this
 * player's id as the last match, plays a sound and vibrates, sets the cached local player to
 * Paused and broadcasts CLOSE_ALL_ACTION. Sharing starts in showFacebookPostDialog and goes
 * through a string callback to shareMatch. shareMatch posts directly when the Facebook session is
 * valid; otherwise it logs in for publishing and hands the message to the login callback.
 * onActivityResult forwards every result to the FacebookManager.
 */
package it.solnotix.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import it.app3.android.facebook.FacebookManager;
import it.app3.android.dialogs.Dialogs;
import it.solnotix.android.AppCache;
import it.solnotix.android.DrawableResources;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.util.AgeCalculator;
import it.solnotix.android.util.AnalyticsTracker;
import it.solnotix.android.util.ResourceFormatter;
import it.solnotix.android.util.SoundPlayer;
import it.solnotix.android.util.Vibrations;
import it.solnotix.android.model.Player;

public class MatchActivity extends BaseActivity {
    protected static final String TAG = MatchActivity.class.getSimpleName();
    /**
     * Set in onCreate from the intent extras. getFacebookMessage and the view setup read its
     * gender, so they depend on onCreate having run.
     */
    protected Player player;
    /**
     * Created in onCreate, with publish_actions as the only permission added. shareMatch,
     * postToFacebook and onActivityResult all use it.
     */
    protected FacebookManager facebookHelper;

    protected void showFacebookPostDialog() {
        // The input dialog is prefilled with the gender-dependent text from getFacebookMessage,
        // and MatchActivityStringCallback receives the result.
        Dialogs.showInputDialog(this, getString(StringIds.match_fb_message_post), null, getFacebookMessage(), null, getString(StringIds.ok), getString(StringIds.undo), new MatchActivityStringCallback(this));
    }

    protected void shareMatch(String message) {
        if (facebookHelper.isSessionValid()) {
            postToFacebook(message);
        } else {
            // The message is passed to the login callback together with this activity, so it is
            // still available once the publish login finishes.
            facebookHelper.loginForPublish(this, new MatchActivityFacebookLoginCallback(this, message));
        }
    }

    protected String getFacebookMessage() {
        // Only Female is compared explicitly, so a null gender or any other value takes the else
        // branch.
        if (Player.Gender.Female == player.getGender()) {
            return getString(StringIds.match_fb_message_male);
        } else {
            return getString(StringIds.match_fb_message_female);
        }
    }

    protected void postToFacebook(String message) {
        // Tracking happens before the share request is sent, so a share is counted even if posting
        // fails.
        AnalyticsTracker.trackShareMatchOnFacebook(this);
        facebookHelper.share("metoo", "Scopri a chi piaci!", message, null, "http://www.shareimages.example/img/share.jpg", new MatchActivityFacebookPostCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the default handling for every request code, so the FacebookManager sees all
        // results this activity receives.
        facebookHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_match);

        // Setup dei dati
        player = (Player) getIntent().getExtras().getSerializable("extra_player");
        // A null pending match is saved first, then the matched player's id is stored as the last
        // match.
        AppCache.savePendingMatch(null);
        AppCache.saveLastMatchId(player.getId());
        facebookHelper = new FacebookManager(this);
        // Clearing first leaves publish_actions as the only permission added here.
        facebookHelper.clearPermissions();
        facebookHelper.addPermission("publish_actions");

        // Setup della view
        if (Player.Gender.Male == player.getGender()) {
            ((TextView) findViewById(ViewIds.meet_textview)).setText(StringIds.match_congratulations_male_message);
            ((ImageView) findViewById(ViewIds.gender_imageview)).setImageResource(DrawableResources.symbol_man_bg);
        } else {
            ((TextView) findViewById(ViewIds.meet_textview)).setText(StringIds.match_congratulations_female_message);
            ((ImageView) findViewById(ViewIds.gender_imageview)).setImageResource(DrawableResources.symbol_woman_bg);
        }
        //Post su facebook del match
        findViewById(ViewIds.fb_imagebutton).setOnClickListener(new MatchActivityOnClick(this));
        // The ok button gets its own listener, separate from the Facebook share button.
        findViewById(ViewIds.ok_imagebutton).setOnClickListener(new MatchActivityPausedClick(this));
        ((TextView) findViewById(ViewIds.name_textview)).setText(player.getNickname());
        ((TextView) findViewById(ViewIds.age_textview)).setText(ResourceFormatter.formatAge(this, AgeCalculator.calculateAge(player.getBirthdate())));
        ((TextView) findViewById(ViewIds.mecode_textview)).setText(ResourceFormatter.formatMecode(this, player.getMeCode()));

        // Sound and long vibration play every time onCreate runs, including when the activity is
        // recreated.
        SoundPlayer.playMatchSound(this);
        Vibrations.vibrateLong(this);

        //Setto utente in pausa dopo la notifica match
        Player p = AppCache.getPlayer();
        // The cached player is read, changed and written back through setPlayer, so later reads
        // from AppCache return the Paused state.
        p.setState(Player.State.Paused);
        AppCache.setPlayer(p);
        Intent intent = new Intent();
        intent.setAction(CLOSE_ALL_ACTION);
        // The broadcast is sent last, after the cache has been updated.
        sendBroadcast(intent);
    }
}
