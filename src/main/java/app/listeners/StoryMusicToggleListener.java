package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;
import com.priririo.class10notes.R;

import state.MusicState;

public class StoryMusicToggleListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryMusicToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.musicButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // MusicState.muted is static, so this toggle follows music state set by other screens.
        // The button background changes to match the new state.
        if (MusicState.muted) {
            MusicState.muted = false;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music);
            activity.playMusic("backmusic.mp3");
        } else {
            activity.stopMusic();
            MusicState.muted = true;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music_off);
        }
    }
}
