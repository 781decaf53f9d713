/*
 * Advances the story by one page. Every fourth click is routed through the activity's ad step with
 * action code 1.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;

public class StoryNextClickListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryNextClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // adCounter is also incremented by the previous button, so the count covers both. With
        // next, next, previous, next, the fourth click takes the ad path.
        activity.adCounter++;
        activity.clearButtonAnimations();
        activity.playSound("click.mp3");
        activity.nextButton.startAnimation(activity.clickAnimation);
        // Every fourth click is routed through showAdThenNavigate
        if (activity.adCounter % 4 == 0) {
            activity.adAction = 1;
            activity.showAdThenNavigate();
        } else {
            activity.showNextPage();
        }
    }
}
