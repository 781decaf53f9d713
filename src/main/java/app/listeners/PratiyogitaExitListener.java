/*
 * Back button handler for this screen. It animates the button, plays the click sound, finishes the
 * activity and replaces the default closing transition with a slide.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PratiyogitaActivity;
import com.priririo.class10notes.R;

public class PratiyogitaExitListener implements View.OnClickListener {
    public final PratiyogitaActivity activity;

    public PratiyogitaExitListener(PratiyogitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backButton.startAnimation(activity.slideAnimation);
        activity.playSound("click.mp3");
        activity.finish();
        // This must come right after finish() to override the closing transition.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
