/*
 * Opens the category screen for mock questions, with page name "Mock" and category "Questions",
 * only when the start screen reports network access. Offline, a toast asks the user to check the
 * connection instead.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartMockListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMockListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearImageAnimations();
        activity.mockTile.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, QuescatActivity.class);
        intent.putExtra("pagename", "Mock");
        intent.putExtra("category", "Questions");
        // The intent is built before the check, but nothing launches unless the check passes. An
        // offline tap therefore gives only the sound, the animation and the toast.
        if (StartActivity.isNetworkAvailable(activity)) {
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }else {
            Toast.makeText(activity, "Please Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
        }
    }
}
