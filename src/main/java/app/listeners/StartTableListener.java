/*
 * Opens the table screen from its start tile with a click sound, a tile animation and a push
 * transition. It passes no extras and needs no network.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.activity.TableActivity;
import com.priririo.class10notes.R;

public class StartTableListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartTableListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearImageAnimations();
        activity.tableTile.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, TableActivity.class);
        activity.startActivity(intent);
        // This must directly follow startActivity to take effect.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
