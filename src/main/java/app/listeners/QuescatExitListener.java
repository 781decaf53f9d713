/*
 * Back button handler for the category screen. It animates the button, plays the click sound,
 * finishes the activity and swaps in a slide for the closing transition.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.R;

public class QuescatExitListener implements View.OnClickListener {
    public final QuescatActivity activity;

    public QuescatExitListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backButton.startAnimation(activity.animation);
        activity.playSound("click.mp3");
        activity.finish();
        // This must directly follow finish() to take effect.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
