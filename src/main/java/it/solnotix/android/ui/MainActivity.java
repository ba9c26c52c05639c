/*
 * Either redirects at launch to the match screen or builds the pager, the animated background, the
 * match panel button and a request for the last match. Its lifecycle methods start and stop the
 * background, load main-page content on resume and cancel all pending requests on pause. Requests
 * run through SolnoTix.getBlowfish() with callback objects built with this activity, plus a
 * progress dialog where one is shown. Work from other threads reaches the views through UiThread
 * runnables.
 */
package it.solnotix.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import it.app3.android.dialogs.UiThread;
import it.app3.android.ut.adapter.FragmentListAdapter;
import it.solnotix.android.AppCache;
import it.solnotix.android.DrawableResources;
import it.solnotix.android.LayoutIds;
import it.solnotix.android.SolnoTix;
import it.solnotix.android.PreferencesHelper;
import it.solnotix.android.StringIds;
import it.solnotix.android.ViewIds;
import it.solnotix.android.request.MatchRequest;
import it.solnotix.android.request.PlayerStateRequest;
import it.solnotix.android.util.Notifications;
import it.solnotix.android.util.SoundPlayer;
import it.solnotix.android.util.Vibrations;
import it.solnotix.android.model.Player;
import it.solnotix.android.widget.AnimatedBackground;

/**
 * Hosts a three-page pager: news at 0, main at 1, code entry at 2. Registers itself with SolnoTix
 * from onResume until onDestroy, so push handling can call startMatch and refresh.
 */
public class MainActivity extends BaseActivity {

	protected static final String logTag = MainActivity.class.getSimpleName();

	/**
	 * The key only has to be present in returned result data, whatever its value, for
	 * onActivityResult to act on it.
	 */
	public static String resFinishKey = "res_finish";

	protected MainFragment mainFragment;
	protected CodeFragment codeFragment;
	protected NewsFragment newsFragment;

	/**
	 * True only between onResume and onPause. refresh uses it so the metoo text animates only
	 * while the screen is resumed.
	 */
	protected boolean resumed;

	protected ViewPager pager;
	protected ImageView blurImageView;
	protected AnimatedBackground animatedBackground;

	public void startPagerAnimation() {
		// The spin animation runs on a new plain thread, whereas the scroll and panel runnables
		// are posted through UiThread.
		Thread t = new Thread(new SpinAnimationRunnable(this));
		t.start();
	}

	public void scrollPager(int position) {
		UiThread.runOnUiThread(this, new ScrollPositionRunnable(this, position));
	}

	/**
	 * Finishing here means the match screen replaces this activity instead of stacking on it.
	 */
	public void startMatch(Player match) {
		Intent intent = new Intent(this, MatchActivity.class);
		intent.putExtra("extra_player", match);
		startActivity(intent);
		finish();
	}

	/**
	 * The metoo push passes false, so it gets only the animation, and only while resumed. Passing
	 * true also plays a sound and a short vibration.
	 */
	public void refresh(boolean update) {
		if (resumed) {
			mainFragment.animateMetooText();
		}
		if (update) {
			SoundPlayer.playNotificationSound(this);
			Vibrations.vibrateShort(this);
		}
	}

	protected void showMatchPanel(Player player) {
		UiThread.runOnUiThread(this, new ShowMatchRunnable(this, player));
	}

	public boolean isActivityResumed() {
		return this.resumed;
	}

	protected void resumePlaying() {
		final ProgressDialog dialog = ProgressDialog.show(this, null, getString(StringIds.loading));
		PlayerStateRequest request = new PlayerStateRequest(this);
		request.setOnFinishListener(new ResumeSuccessCallback(this, dialog));
		request.setOnErrorListener(new ResumeErrorCallback(this, dialog));
		SolnoTix.getBlowfish().execute(request);
	}

	protected void loadLastMatch() {
		MatchRequest request = new MatchRequest(this);
		request.setOnFinishListener(new PlayerSelectCallback(this));
		SolnoTix.getBlowfish().execute(request);
	}

	protected void hideMatchPanel() {
		UiThread.runOnUiThread(this, new HideMatchRunnable(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null && data.getExtras() != null && data.getExtras().containsKey(resFinishKey)) {
			// Item 1 is the main page.
			pager.setCurrentItem(1, true);
			codeFragment.clearCode();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_main);

		Notifications.cancelNotification(this);

		Bundle extras = getIntent().getExtras();

		// A launch extra with a type other than "metoo" goes straight to match handling. The last
		// matched id shows the match panel on this screen, any other player goes to the match
		// screen; only that early return skips pager setup.
		if (extras != null && extras.containsKey("type_key") && !"metoo".equals(extras.getString("type_key"))) {
			Player player = (Player) extras.getSerializable("player_key");
			// Extras must hold a Player under player_key. For example, with a last match id of 12,
			// player 12 shows the panel and setup continues, while player 15 opens the match
			// screen and returns.
			if (AppCache.getLastMatchId() == player.getId()) {
				showMatchPanel(player);
			} else {
				startMatch(player);
				return;
			}
		} else if (AppCache.hasPendingMatch()) {
			startMatch(AppCache.getPendingMatch());
			return;
		}

		mainFragment = MainFragment.newInstance();
		codeFragment = CodeFragment.newInstance();
		newsFragment = NewsFragment.newInstance();

		FragmentListAdapter pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());

		pagerAdapter.addFragment(newsFragment);
		pagerAdapter.addFragment(mainFragment);
		pagerAdapter.addFragment(codeFragment);

		pager = (ViewPager) findViewById(ViewIds.pager);
		pager.setAdapter(pagerAdapter);
		// A limit of two keeps all three fragments created whichever page is showing.
		pager.setOffscreenPageLimit(2);
		pager.setCurrentItem(1);

		animatedBackground = (AnimatedBackground) findViewById(ViewIds.animated_bg);
		animatedBackground.addBackground(DrawableResources.bg1);
		animatedBackground.addBackground(DrawableResources.bg2);
		animatedBackground.addBackground(DrawableResources.bg3);

		blurImageView = (ImageView) findViewById(ViewIds.blur_imageview);

		pager.setOnPageChangeListener(new MainPageChangeListener(this));

		findViewById(ViewIds.match_play_imagebutton).setOnClickListener(new MainClickListener(this));

		// Runs once for each creation that reaches pager setup, including after showMatchPanel.
		loadLastMatch();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SolnoTix.setMainActivity(null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		((AnimatedBackground) findViewById(ViewIds.animated_bg)).stop();
		// Pending requests are cancelled whenever the activity leaves the foreground. loadLastMatch is
		// issued only in onCreate, not again on resume.
		SolnoTix.getBlowfish().cancelAll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration is cleared only in onDestroy, so pushes can still reach this activity while
		// it is paused.
		SolnoTix.setMainActivity(this);
		resumed = true;
		((AnimatedBackground) findViewById(ViewIds.animated_bg)).start();
		// mainFragment is unset only after an early return in onCreate, and finish() was called
		// there, so Android skips onResume in that case.
		mainFragment.loadContent();

		// The flag is cleared before posting, so the delayed refresh runs only once.
		// ActivityRefreshRunnable is posted with a 900 ms delay on a Handler for the current
		// thread.
		if (PreferencesHelper.getPagerAnim()) {
			PreferencesHelper.setPagerAnim(false);
			new Handler().postDelayed(new ActivityRefreshRunnable(this), 900L);
		}

	}

}
