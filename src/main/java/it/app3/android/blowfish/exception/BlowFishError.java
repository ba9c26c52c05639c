/*
 * Declares the checked exception type that every request failure in this package extends.
 */
package it.app3.android.blowfish.exception;

/**
 * Base of every error that a request can end with; ErrorListener receives it.
 */
public class BlowFishError extends Exception {

	private static final long serialVersionUID = 4925036510711233418L;
}
