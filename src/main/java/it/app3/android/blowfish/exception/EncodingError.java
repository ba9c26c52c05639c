/*
 * A checked request failure, caught wherever BlowFishError is caught.
 */
package it.app3.android.blowfish.exception;

/**
 * The request's parameters could not be encoded.
 */
public class EncodingError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
