/*
 * Checks the feedback form and hands the message to an email app through the system chooser. The
 * subject comes from the subject field, and the body is the comment joined by MessageBuilder with
 * a three-newline separator and the app name. The start activity finishes once the chooser has
 * launched.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.priririo.class10notes.activity.StartActivity;

import text.MessageBuilder;

public class StartFeedbackListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartFeedbackListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playSound("click.mp3");
        activity.feedbackSendButton.startAnimation(activity.clickAnimation);

        // The subject and the comment must both be non-empty before anything is sent.
        String comment = activity.feedbackCommentInput.getText().toString();

        // The subject is checked first, so when both fields are empty only the subject field shows
        // an error on this click.
        if (TextUtils.isEmpty(activity.feedbackSubjectInput.getText().toString())) {
            activity.feedbackSubjectInput.setError("Subject cannot be Empty");
        } else if (TextUtils.isEmpty(comment)) {
            activity.feedbackCommentInput.setError("Comment cannot be Empty");
        } else {
            String[] TO = {"feedback@mail.example"};
            // The comment has already been checked, so it is non-empty here.
            String message = MessageBuilder.build(comment, "\n\n\n", "Class10 Notes");
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.feedbackSubjectInput.getText().toString());
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                // The activity finishes only if the chooser starts. If no activity can handle the
                // intent, the toast below is shown and the form stays open.
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                activity.finish();
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
