package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.priririo.class10notes.activity.QuizActivity;

public class QuizSubmitListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizSubmitListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearOptionAnimations();
        activity.submitButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // With no answer selected, only a toast shows and no next question loads.
        if (activity.answerSelected) {
            // Options A and C fade in while B and D fade out.
            activity.optionAButton.startAnimation(activity.fadeInAnimation);
            activity.optionBButton.startAnimation(activity.fadeOutAnimation);
            activity.optionCButton.startAnimation(activity.fadeInAnimation);
            activity.optionDButton.startAnimation(activity.fadeOutAnimation);
            activity.nextButton.startAnimation(activity.shakeAnimation);
            // The next question loads 1100 ms later, which leaves time for the fade and shake
            // animations. A second tap in that time replaces the pending load, so none is skipped.
            activity.handler.removeCallbacksAndMessages(null);
            activity.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.loadQuestion();
                }
            }, 1100);
        } else {
            Toast.makeText(activity, "Please Click on the Answer ", Toast.LENGTH_SHORT).show();
        }
    }
}
