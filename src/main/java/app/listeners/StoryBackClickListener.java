/*
 * Handles the story screen's back button by routing the exit through the activity's ad step. The
 * button is animated, action code 3 is recorded, and showAdThenNavigate runs.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;

public class StoryBackClickListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryBackClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.backButton.startAnimation(activity.clickAnimation);
        // Code 3 distinguishes back from the next (1) and previous (2) codes set by the other
        // story listeners.
        activity.adAction = 3;
        activity.showAdThenNavigate();
    }
}
