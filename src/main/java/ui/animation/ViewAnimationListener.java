/*
 * Callbacks that report a view animation's start, end and cancel.
 */
package ui.animation;

import android.view.View;

public interface ViewAnimationListener {

    void onStart(View view);

    void onEnd(View view);

    void onCancel(View view);
}
