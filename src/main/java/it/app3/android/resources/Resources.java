/*
 * Empty final class with no members.
 */
package it.app3.android.resources;

public final class Resources 
{
	
}
