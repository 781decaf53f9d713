/*
 * Enlarges the story text by one zoom step. The WebView-style settings' text zoom is set from the
 * activity's zoomLevel.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;

public class StoryZoomInClickListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryZoomInClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearButtonAnimations();
        activity.zoomInButton.startAnimation(activity.clickAnimation);
        // zoomLevel is shared with the zoom-out listener, so the two move one value up and down.
        activity.zoomLevel++;
        // Each click adds 20 percent of text zoom. zoomLevel 6 gives 120 percent.
        activity.contentView.getSettings().setTextZoom(activity.zoomLevel * 20);
    }
}
