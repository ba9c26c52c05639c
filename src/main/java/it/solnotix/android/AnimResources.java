/*
 * Groups seven static final int values; the class holds no state or behavior.
 */
package it.solnotix.android;

public final class AnimResources {

    public static final int fade_in;
    public static final int fade_out;
    public static final int slide_in_bottom = 2130968578;
    public static final int slide_in_left = 2130968579;
    public static final int slide_in_right = 2130968580;
    public static final int slide_out_left = 2130968581;
    public static final int slide_out_right = 2130968582;

    /**
     * Assigned here rather than inline, fade_in and fade_out are not compile-time constants:
     * callers read them at run time and cannot use them as switch case labels.
     */
    static
    {
        fade_in = 2130968576;
        fade_out = 2130968577;
    }
}
