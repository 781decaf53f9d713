package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.TableActivity;

public class TableBackClickListener implements View.OnClickListener {

    public final TableActivity activity;

    public TableBackClickListener(TableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backButton.startAnimation(activity.clickAnimation);
        // The back button animates, then closeActivity runs; no click sound plays here.
        activity.closeActivity();
    }
}
