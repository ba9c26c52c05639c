package it.solnotix.android.model;

/**
 * Declaration order fixes ordinal() and compareTo(), so reordering changes both.
 */
public enum Event$Type {

	Current, Next, Ended
}
