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
        activity.adCounterLimit--;
        // The floor of 4 keeps zoom at 80 percent or more. From 5, one click gives 80, and further
        // clicks stay at 80.
        if (activity.adCounterLimit <= 4) {
            activity.adCounterLimit = 4;
        }
        activity.contentView.getSettings().setTextZoom(activity.adCounterLimit * 20);
        activity.topButton.startAnimation(activity.clickAnimation);
    }
}
