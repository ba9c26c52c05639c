/*
 * A checked request failure; a BlowFishError handler also catches it.
 */
package it.app3.android.blowfish.exception;

/**
 * The body of an error response could not be read.
 */
public class ParseErrorResponseError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
