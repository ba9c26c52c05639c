/*
 * A checked request failure, caught wherever BlowFishError is caught.
 */
package it.app3.android.blowfish.exception;

/**
 * The raw response bytes could not be turned into a result.
 */
public class ConsumeRawResponseError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
