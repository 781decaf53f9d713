package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.QuescatActivity;

public class QuescatExitListener implements View.OnClickListener {
    public final QuescatActivity activity;

    public QuescatExitListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backButton.startAnimation(activity.animation);
        activity.playSound("click.mp3");
        activity.finish();
        // Called right after finish() so that the close uses these transitions instead of the
        // default one.
        activity.overridePendingTransition(2130771997, 2130772001);
    }
}
