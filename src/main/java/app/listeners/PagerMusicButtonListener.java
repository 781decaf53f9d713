/*
 * Toggles background music on the pager screen. The shared static flag MusicState.muted decides
 * the branch, and each branch flips it. Both branches swap the button icon to match and then stop
 * or start the music track, after the click animation and sound.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.R;

import state.MusicState;

public class PagerMusicButtonListener implements View.OnClickListener {
    public final PagerActivity activity;

    public PagerMusicButtonListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.themeButton.startAnimation(activity.slideAnimation);
        activity.playSound("click.mp3");
        if (!MusicState.muted) {
            MusicState.muted = true;
            activity.themeButton.setBackgroundResource(R.drawable.ic_music_off);
            activity.stopMusic();
        } else {
            // In this branch playMusic runs while MusicState.muted still reads true; the flag is
            // cleared only afterwards.
            activity.playMusic("backmusic.mp3");
            MusicState.muted = false;
            activity.themeButton.setBackgroundResource(R.drawable.ic_music);
        }
    }
}
