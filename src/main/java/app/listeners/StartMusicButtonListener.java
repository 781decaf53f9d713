/*
 * Toggles background music from the start screen by flipping the shared MusicState.muted flag.
 * Image animations are cleared first, then the music button plays its click animation and sound.
 * Its icon then changes to show the new state, and music is stopped or started.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

import state.MusicState;

public class StartMusicButtonListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartMusicButtonListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearImageAnimations();
        activity.musicButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        if (!MusicState.muted) {
            MusicState.muted = true;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music_off);
            activity.stopMusic();
        } else {
            // The music starts before the flag is cleared and before the icon switches back.
            activity.playMusic("backmusic.mp3");
            MusicState.muted = false;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music);
        }
    }
}
