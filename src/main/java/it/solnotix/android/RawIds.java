/*
 * Two compile-time int constants that name raw sound resources.
 */
package it.solnotix.android;

/**
 * Raw sound resource IDs, pinned in res/values/public.xml.
 */
public final class RawIds {

	public static final int match = 0x7f070000;
	public static final int notification = 0x7f070001;
}
