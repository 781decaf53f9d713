/*
 * Opens the pager screen on the "Facts" page from its tile on the start screen, with a click
 * sound, a tile animation and a push transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartFactsListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartFactsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearImageAnimations();
        activity.factsTile.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, PagerActivity.class);
        // The value begins with a capital letter, unlike the lowercase "elements" used by the
        // elements tile.
        intent.putExtra("pagename", "Facts");
        activity.startActivity(intent);
        // This must directly follow startActivity to replace the default opening transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
