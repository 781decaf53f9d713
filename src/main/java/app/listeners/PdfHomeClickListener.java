/*
 * Home-button handler for PdfActivity; unlike the pager listener, it works on the activity's
 * homeButton and musicButton fields itself instead of calling a helper, then starts slideAnimation
 * and calls exitWithSound.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PdfActivity;

public class PdfHomeClickListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfHomeClickListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both buttons are cleared so only the home button's slide runs before exitWithSound.
        activity.homeButton.clearAnimation();
        activity.musicButton.clearAnimation();
        activity.homeButton.startAnimation(activity.slideAnimation);
        activity.exitWithSound();
    }
}
