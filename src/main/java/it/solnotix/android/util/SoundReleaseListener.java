/*
 * Frees a MediaPlayer's resources when playback completes, so that player cannot be used again
 * afterwards.
 */
package it.solnotix.android.util;

import android.media.MediaPlayer;

/**
 * Releases a sound's player once it has played to its end.
 */
class SoundReleaseListener implements MediaPlayer.OnCompletionListener
{
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		mp.release();
	}
}
