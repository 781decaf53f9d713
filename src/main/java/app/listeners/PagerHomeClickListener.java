/*
 * Handles the pager screen's home button: on the activity given at construction, it calls
 * clearButtonAnimations, starts slideAnimation on homeButton, then calls exitWithSound.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;

public class PagerHomeClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerHomeClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.homeButton.startAnimation(activity.slideAnimation);
        // Leaves through exitWithSound after the home button animation.
        activity.exitWithSound();
    }
}
