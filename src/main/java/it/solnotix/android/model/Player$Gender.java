package it.solnotix.android.model;

/**
 * ConfirmActivity shows the female icon for any value other than Male.
 */
public enum Player$Gender {

	Male, Female
}
