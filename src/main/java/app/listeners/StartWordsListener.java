/*
 * Opens the words screen with page name "Words" from its start tile, with a click sound, a tile
 * animation and a push transition. No network check is made.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.PratiyogitaActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartWordsListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartWordsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearImageAnimations();
        activity.wordsTile.startAnimation(activity.clickAnimation);
        Intent intent = new Intent(activity, PratiyogitaActivity.class);
        intent.putExtra("pagename", "Words");
        activity.startActivity(intent);
        // This must directly follow startActivity to replace the default opening transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
