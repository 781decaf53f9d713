/*
 * Starts the quiz over from the result dialog. Progress and all three counters return to zero, the
 * question list is reshuffled in place, a question loads and the dialog closes.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.QuizActivity;

import java.util.Collections;

public class QuizRestartListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizRestartListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearResultAnimations();
        activity.restartButton.startAnimation(activity.clickAnimation);
        activity.progress = 0;
        activity.correctCount = 0;
        activity.wrongCount = 0;
        activity.attemptedCount = 0;
        // The shuffle runs before loadQuestion, so the loaded question comes from the new order.
        Collections.shuffle(activity.questions);
        activity.loadQuestion();
        activity.resultDialog.dismiss();
    }
}
