/*
 * Plays the click sound and then dismisses the start screen's dialog. Nothing else changes, and
 * the activity stays open.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StartActivity;

/**
 * Listener that dismisses the dialog on click.
 */
public class StartDismissListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
    }
}
