package it.solnotix.android.model;

public enum Player$State {

	/**
	 * Waiting and Registering make Player.isValid return false; every other state passes.
	 */
	Waiting, Registering, Playing, Paused, Exited, Banned
}
