/*
 * A checked request failure; a BlowFishError handler also catches it.
 */
package it.app3.android.blowfish.exception;

/**
 * An error response body could not be read as the expected error object.
 */
public class ConsumeResponseError extends BlowFishError {

	private static final long serialVersionUID = 1L;
}
