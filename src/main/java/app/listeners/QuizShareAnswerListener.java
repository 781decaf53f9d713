/*
 * Shares the current question with its correct answer as plain text through the system chooser,
 * but only after the user has picked an option. Otherwise a short toast asks the user to choose.
 * The question and its options are read from the activity's question list at its current index.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.priririo.class10notes.activity.QuizActivity;

public class QuizShareAnswerListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizShareAnswerListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearOptionAnimations();
        activity.shareAnswerButton.startAnimation(activity.clickAnimation);
        if (activity.answerSelected) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            // Literal backslash-n sequences in the stored question become <br> tags in the shared
            // text.
            String shareBody = "Question:- " + activity.questions.get(activity.questionIndex).question.replace("\\n", "<br>");
            shareBody = shareBody + "\nAnswer:- ";
            // The stored answer is a single lowercase letter that selects an option text. For
            // example, "c" appends optionC. Any other value, including "C", appends optionA.
            switch (activity.questions.get(activity.questionIndex).answer) {
                case "a":
                    shareBody += activity.questions.get(activity.questionIndex).optionA;
                    break;
                case "b":
                    shareBody += activity.questions.get(activity.questionIndex).optionB;
                    break;
                case "c":
                    shareBody += activity.questions.get(activity.questionIndex).optionC;
                    break;
                case "d":
                    shareBody += activity.questions.get(activity.questionIndex).optionD;
                    break;
                default:
                    shareBody += activity.questions.get(activity.questionIndex).optionA;
                    break;
            }
            // Every shared message ends with a fixed line that invites the reader to download the
            // app.
            shareBody = shareBody + "\n\n Check your " + "Class10 Notes" + " Skills Now, Click to Download this app " + "https://links.example/answer-share";
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // createChooser shows the app picker on each share, even if a default app for text was
            // chosen before.
            activity.startActivity(Intent.createChooser(intent, "Share App"));
        } else {
            Toast.makeText(activity, "Please Click on the Answer ", Toast.LENGTH_SHORT).show();
        }
    }
}
