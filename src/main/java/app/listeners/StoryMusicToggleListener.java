package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.StoryActivity;

import app.music.MusicState;

public class StoryMusicToggleListener implements View.OnClickListener {

    public final StoryActivity activity;

    public StoryMusicToggleListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.menuButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // MusicState.isPlaying is static, so this toggle follows music state set by other screens.
        // The button background changes to match the new state.
        if (!MusicState.isPlaying) {
            MusicState.isPlaying = true;
            activity.menuButton.setBackgroundResource(2131165610);
            activity.startMusic();
        } else {
            activity.stopMusic("backmusic.mp3");
            MusicState.isPlaying = false;
            activity.menuButton.setBackgroundResource(2131165267);
        }
    }
}
