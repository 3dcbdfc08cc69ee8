package app.rhymes.core.util;

/**
 * The decor view gap measured while no keyboard is shown (about the navigation bar); keyboard
 * height readings subtract it.
 */
public final class KeyboardHeight {
    public static int decorViewDelta;
}
