/*
 * Opens the contest screen for one category from the start screen. It animates the tapped view,
 * plays a click, and passes the category as both the page name and the category extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.PratiyogitaActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartPratiyogitaClickListener implements View.OnClickListener {

    public final StartActivity activity;
    /**
     * view is the tapped tile to animate. It can differ from the view given to onClick.
     */
    public final View view;
    public final String category;

    public StartPratiyogitaClickListener(StartActivity activity, View view, String category) {
        this.activity = activity;
        this.view = view;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        activity.clearImageAnimations();
        view.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        Intent i = new Intent(activity, PratiyogitaActivity.class);
        // Both extras get the same value, so the target screen receives the category under either
        // key.
        i.putExtra("pagename", category);
        i.putExtra("category", category);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
