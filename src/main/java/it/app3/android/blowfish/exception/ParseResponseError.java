/*
 * A checked request failure, caught wherever BlowFishError is caught.
 */
package it.app3.android.blowfish.exception;

/**
 * The body of a successful response could not be read.
 */
public class ParseResponseError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
