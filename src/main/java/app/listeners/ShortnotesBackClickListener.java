/*
 * Closes the short-notes screen on its back button. It gives click feedback and then plays a
 * slide-right exit transition.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.ShortnotesActivity;
import com.priririo.class10notes.R;

public class ShortnotesBackClickListener implements View.OnClickListener {

    public final ShortnotesActivity activity;

    public ShortnotesBackClickListener(ShortnotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        activity.finish();
        // The transition is set right after finish so it applies to this activity's exit.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
