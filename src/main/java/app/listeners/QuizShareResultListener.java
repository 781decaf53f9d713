/*
 * Shares the quiz result as a screenshot plus a summary sentence. The activity's result view is
 * drawn into a bitmap of its current size and saved to the device's image collection. The image is
 * then sent with the counts through the system chooser.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.priririo.class10notes.activity.QuizActivity;

public class QuizShareResultListener implements View.OnClickListener {
    public final QuizActivity activity;

    public QuizShareResultListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearResultAnimations();
        activity.shareButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        ContentResolver contentResolver = activity.getContentResolver();
        View rootView = activity.resultView;
        // The view must already be laid out, because a width or height of zero makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        rootView.draw(c);
        // Every share saves a new image titled "Result" into the shared image collection.
        // When it can't be saved, for example without storage permission, only the text is shared.
        String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Result", null);
        Uri screenShot = path == null ? null : Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(path == null ? "text/plain" : "image/*");
        // With 20 questions, 15 attempted, 12 correct and 3 wrong, the text reads "Out of 20
        // Questions you have attempted 15 questions from which you have given 12 correct answers
        // and 3 wrong answers", followed by the closing line.
        share.putExtra(Intent.EXTRA_TEXT, "Out of " + activity.questions.size() + " Questions you have attempted " + activity.attemptedCount + " questions from which you have given " + activity.correctCount + " correct answers and " + activity.wrongCount + " wrong answers \n\nCheck your Chemistry Skills Now, Click to Download this app  https://links.example/result-share");
        // When saving failed, this stream extra is null and the type above is text/plain.
        share.putExtra(Intent.EXTRA_STREAM, screenShot);
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
