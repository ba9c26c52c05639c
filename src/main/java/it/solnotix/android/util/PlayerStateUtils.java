/*
 * Maps player states to and from upper-case names such as PLAYING.
 */
package it.solnotix.android.util;

import it.solnotix.android.model.Player.State;

import java.util.Locale;

public class PlayerStateUtils 
{
	public static State parsePlayerState(String serializedStateName)
	{
		if("REGISTERING".equals(serializedStateName))
		{
			return State.Registering;
		}
		else if("PLAYING".equals(serializedStateName))
		{
			return State.Playing;
		}
		else if("PAUSED".equals(serializedStateName))
		{
			return State.Paused;
		}
		else if("EXITED".equals(serializedStateName))
		{
			return State.Exited;
		}
		else if("WAITING".equals(serializedStateName))
		{
			return State.Waiting;
		}
		else
		{
			// Any unrecognized string, null included, becomes Banned.
			return State.Banned;
		}
	}
	
	public static String playerStateName(State state)
	{
		// Locale.ROOT keeps the result stable: under a Turkish locale, Playing would otherwise
		// upper-case with a dotted capital I.
		return state.toString().toUpperCase(Locale.ROOT);
	}
}
