/*
 * Mutes or unmutes music from the PDF screen using the shared MusicState.muted flag. Animations on
 * both the home and music buttons are cleared first, so only the music button's slide plays. The
 * button icon is then set to match the new state.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PdfActivity;
import com.priririo.class10notes.R;

import state.MusicState;

public class PdfMusicButtonListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfMusicButtonListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.homeButton.clearAnimation();
        activity.musicButton.clearAnimation();
        activity.musicButton.startAnimation(activity.slideAnimation);
        activity.playSound("click.mp3");
        if (!MusicState.muted) {
            MusicState.muted = true;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music_off);
            // The flag is set and the icon swapped before stopMusic is called.
            activity.stopMusic();
        } else {
            activity.playMusic("backmusic.mp3");
            MusicState.muted = false;
            activity.musicButton.setBackgroundResource(R.drawable.ic_music);
        }
    }
}
