package state;

/**
 * The background music's state, shared by every screen.
 */
public final class MusicState {
    /** Muted by a screen's music button; false at start. */
    public static boolean muted = false;
}
