/*
 * Closes the start screen's dialog when its button is tapped. The activity's dialog field must be
 * set before that tap.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StartActivity;

public class StartDialogDismissListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartDialogDismissListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
