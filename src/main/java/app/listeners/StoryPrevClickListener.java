/*
 * Steps the story back one page. It shares the click counter with the next button and takes the ad
 * path with action code 2 on each multiple of four.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;

public class StoryPrevClickListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryPrevClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The increment comes before the modulo check, so the fourth combined click, not the
        // fifth, triggers the ad path.
        activity.adCounter++;
        activity.clearButtonAnimations();
        activity.playSound("click.mp3");
        activity.previousButton.startAnimation(activity.clickAnimation);
        // Every fourth click is routed through showAdThenNavigate
        if (activity.adCounter % 4 == 0) {
            activity.adAction = 2;
            activity.showAdThenNavigate();
        } else {
            activity.showPreviousPage();
        }
    }
}
