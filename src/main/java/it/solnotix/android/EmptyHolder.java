/*
 * Final class with no members; it carries no state or behavior.
 */
package it.solnotix.android;

public final class EmptyHolder {

}
