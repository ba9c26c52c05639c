/*
 * Holds two int identifiers, match and notification, with consecutive values.
 */
package it.solnotix.android;

public final class ColorIds {

	public static final int match = 2131034112;
	public static final int notification = 2131034113;
}
