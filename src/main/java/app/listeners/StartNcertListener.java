/*
 * Opens the category screen with page name and category both "NCERT", only when the start screen
 * reports network access. Otherwise a toast asks the user to check the connection.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartNcertListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartNcertListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Here the animations are cleared and the tile animated before the click sound, the
        // reverse of the other start tiles.
        activity.clearImageAnimations();
        activity.ncertTile.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        Intent intent = new Intent(activity, QuescatActivity.class);
        intent.putExtra("pagename", "NCERT");
        intent.putExtra("category", "NCERT");
        // Without network access, the built intent is simply dropped and only the toast appears.
        if (StartActivity.isNetworkAvailable(activity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }else {
            Toast.makeText(activity, "Please Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
        }
    }
}
