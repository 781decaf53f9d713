/*
 * Skip button handler for the quiz. It clears the option animations, animates the button and
 * leaves the move itself to the activity's skipQuestion.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.QuizActivity;

public class QuizSkipListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizSkipListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearOptionAnimations();
        activity.skipButton.startAnimation(activity.clickAnimation);
        activity.skipQuestion();
    }
}
