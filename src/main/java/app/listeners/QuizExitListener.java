/*
 * Ends the quiz screen from its exit button. It plays the click sound, clears the result
 * animations, animates the button and finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.QuizActivity;

public class QuizExitListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizExitListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearResultAnimations();
        activity.exitButton.startAnimation(activity.clickAnimation);
        activity.finish();
    }
}
