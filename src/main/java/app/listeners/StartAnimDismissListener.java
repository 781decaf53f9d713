package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StartActivity;

/**
 * Listener that dismisses the dialog with an animation.
 */
public class StartAnimDismissListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartAnimDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.feedbackCancelButton.startAnimation(activity.clickAnimation);
        // The click animation starts on the cancel button, but the dialog is dismissed straight
        // after without waiting for it.
        activity.dialog.dismiss();
    }
}
