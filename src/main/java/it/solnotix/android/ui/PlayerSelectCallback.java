package it.solnotix.android.ui;

import it.app3.android.blowfish.SuccessListener;
import it.solnotix.android.AppCache;
import it.solnotix.android.model.Player;

/**
 * Routes a loaded player: the last match's player shows the match panel, any other player starts a
 * new match.
 */
class PlayerSelectCallback implements SuccessListener<Player> {

	final MainActivity activity;

	PlayerSelectCallback(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Player player, boolean cacheHit) {
		// the player is the one of the last match
		if(AppCache.getLastMatchId() == player.getId()) {
			activity.showMatchPanel(player);
		} else {
			activity.startMatch(player);
		}
		
	}
}
