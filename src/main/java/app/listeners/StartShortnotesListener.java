/*
 * Opens the short notes screen from its start tile with a click sound, a tile animation and a push
 * transition. No extras are passed, and no network check is made.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.ShortnotesActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartShortnotesListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartShortnotesListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearImageAnimations();
        activity.shortnotesTile.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, ShortnotesActivity.class);
        activity.startActivity(intent);
        // This must directly follow startActivity to replace the default opening transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
