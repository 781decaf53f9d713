/*
 * Stores the view inside an Owner object; the class holds no other state and adds no methods of
 * its own.
 */
package ui;

import android.view.View;

import ui.animation.ViewUpdateSource;

/**
 * Asks for the parent of owner.view to be redrawn on every animation frame.
 */
public class InvalidateTarget implements ViewUpdateSource {
    public final Owner owner;

    public InvalidateTarget(View view) {
        owner = new Owner(view);
    }

    public static final class Owner {
        public final View view;

        public Owner(View view) {
            this.view = view;
        }
    }
}
