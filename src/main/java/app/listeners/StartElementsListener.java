/*
 * Opens the pager screen on the "elements" page from its tile on the start screen, with a click
 * sound, a tile animation and a push transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartElementsListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartElementsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearImageAnimations();
        activity.elementsTile.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, PagerActivity.class);
        // The page name is passed as exact lowercase text, "elements".
        intent.putExtra("pagename", "elements");
        activity.startActivity(intent);
        // This must follow startActivity directly to replace the default opening transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
