/*
 * Stores a "dontshowagain" preference as true, then dismisses the start screen's dialog.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.priririo.class10notes.activity.StartActivity;

/**
 * Listener for the "don't show again" action.
 */
public class StartDontShowAgainListener implements View.OnClickListener {
    public final StartActivity activity;
    public final SharedPreferences.Editor editor;

    public StartDontShowAgainListener(StartActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        // If no editor was supplied, nothing is written, but the dialog is still dismissed.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            // commit writes the change synchronously before the dialog closes.
            editor.commit();
        }
        activity.dialog.dismiss();
    }
}
