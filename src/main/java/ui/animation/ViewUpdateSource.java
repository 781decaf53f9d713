package ui.animation;

/**
 * Something that wants a redraw on every frame of an animation.
 */
public interface ViewUpdateSource {
}
