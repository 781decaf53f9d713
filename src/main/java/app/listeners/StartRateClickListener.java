/*
 * Plays a click sound, dismisses the dialog and opens the store page for the app's own id.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.priririo.class10notes.activity.StartActivity;

public class StartRateClickListener implements View.OnClickListener {
    public final StartActivity activity;
    /**
     * The store intent is started from this context rather than from the activity.
     */
    public final Context context;

    public StartRateClickListener(StartActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.dialog.dismiss();
        // The market: URI is passed to ACTION_VIEW. An exception from this call is not caught
        // here.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.priririo.class10notes")));
    }
}
