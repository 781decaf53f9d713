package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PdfActivity;

public class PdfPanelAnimListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfPanelAnimListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both buttons are cleared so only the home button's slide runs before exitWithSound.
        activity.homeButton.clearAnimation();
        activity.closeButton.clearAnimation();
        activity.homeButton.startAnimation(activity.slideAnimation);
        activity.exitWithSound();
    }
}
