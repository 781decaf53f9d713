package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StartActivity;


/**
 * Listener that exits the application (dismiss dialog and finish the activity).
 */
public class StartExitListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartExitListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        activity.finish();
        // finish closes this activity; finishAffinity then also finishes every activity below it
        // in the task with the same affinity.
        activity.finishAffinity();
    }
}
