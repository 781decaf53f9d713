package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.QuizActivity;
import com.priririo.class10notes.R;

import state.MusicState;

public class QuizMusicToggleListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizMusicToggleListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearOptionAnimations();
        activity.musicButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // MusicState.muted is static, so this toggle is shared with every screen that reads it.
        if (MusicState.muted) {
            MusicState.muted = false;
            // The button background follows the flag, and each branch sets one of two drawables.
            activity.musicButton.setBackgroundResource(R.drawable.ic_music);
            activity.playMusic("backmusic.mp3");
        } else {
            // Background music is stopped before the flag is set.
            activity.stopMusic();
            MusicState.muted = true;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music_off);
        }
    }
}
