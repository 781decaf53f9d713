/*
 * Shrinks the story text by one zoom step, with a floor of 80 percent. The text zoom is updated
 * before the button animation starts.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;

public class StoryZoomOutClickListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryZoomOutClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearButtonAnimations();
        activity.zoomLevel--;
        // The floor is level 4. From level 5 a click gives 4, or 80 percent, and further clicks
        // stay at 80.
        if (activity.zoomLevel <= 4) {
            activity.zoomLevel = 4;
        }
        activity.contentView.getSettings().setTextZoom(activity.zoomLevel * 20);
        activity.zoomOutButton.startAnimation(activity.clickAnimation);
    }
}
