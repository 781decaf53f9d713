/*
 * Drives a view's ViewPropertyAnimator through a weak reference, so holding this wrapper does not
 * keep the view alive. Each method looks the view up again and does nothing if it has been
 * collected. The builder methods return this for chaining, e.g.
 * translationY(0).duration(200).alpha(1).
 */
package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import ui.InvalidateTarget;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {

    /**
     * Cleared by the garbage collector once nothing else refers to the view.
     */
    public WeakReference<View> viewRef;

    public ViewAnimatorWrapper(View v){
        viewRef = new WeakReference<>(v);
    }


    /**
     * Cancels any running animation on the view, if the view is still reachable.
     */
    public void cancel() {
        View get = viewRef.get();
        if (get != null) get.animate().cancel();
    }

    public ViewAnimatorWrapper translationY(float y) {
        View get = viewRef.get();
        if (get != null) get.animate().translationY(y);
        return this;
    }

    public ViewAnimatorWrapper duration(long duration) {
        View get = viewRef.get();
        if (get != null) get.animate().setDuration(duration);
        return this;
    }

    public ViewAnimatorWrapper listener(final ViewAnimationListener listener) {
        final View get = viewRef.get();
        if ( get != null) applyListener(get, listener);
        return this;
    }

    /**
     * A null listener removes the animator's listener; otherwise start, end and cancel are
     * forwarded with the view, which the listener object holds strongly while installed.
     */
    public final void applyListener(final View get, final ViewAnimationListener listener){
        if (listener != null) get.animate().setListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onCancel(get);
            }



            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEnd(get);
            }



            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart(get);
            }
        });
        else get.animate().setListener(null);
    }



    public ViewAnimatorWrapper alpha(float alpha) {
        View get = viewRef.get();
        if (get != null) get.animate().alpha(alpha);
        return this;
    }

    public ViewAnimatorWrapper updateListener(final ViewUpdateSource updateSource) {
        View get = this.viewRef.get();
        if (get != null) {

          ValueAnimator.AnimatorUpdateListener animatorUpdateListener = null;
            // A null source installs null below, removing any earlier update listener.
            if (updateSource != null) {
                // The source must be an InvalidateTarget whose owner view has a non-null View
                // parent, or every frame throws on the casts.
                animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(final ValueAnimator animation) {
                        // Redraw the parent of the owner's view on every animation frame
                        final View view = ((InvalidateTarget) updateSource).owner.view;
                        ((View) view.getParent()).invalidate();



                    }



                };

            }

            get.animate().setUpdateListener(animatorUpdateListener);

        }

        return this;

    }

}
