/*
 * Loads the quiz questions for a category off the UI thread and then prepares one page of them.
 * The spinner shows and allQuestions is cleared on the UI thread. The background fills
 * allQuestions from the database. Back on the UI thread, the page's block is copied into
 * questions, shuffled, counted, and the question at questionIndex is shown.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.priririo.class10notes.activity.QuizActivity;

import java.util.Collections;

import data.PageItem;

public class QuizLoadTask extends AsyncTask<Void, String, String> {

    public final QuizActivity activity;

    public QuizLoadTask(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Showing Content");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        // Clearing first keeps a reload from appending duplicates.
        activity.allQuestions.clear();
    }

    @Override
    public String doInBackground(Void... voids) {
        try {
            activity.allQuestions.addAll(activity.database.getQuestions(activity.category));
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(String aVoid) {
        super.onPostExecute(aVoid);
        activity.questions.clear();
        // Copy the current block of 20 questions
        int startPosition = activity.pageIndex * 20;
        int endPosition = startPosition + 20;
        // The end is cut to the list size. With pageIndex 2 and 45 questions, start is 40, the end
        // of 60 is cut to 45, and the page holds 5 questions. A start past the end gives an empty
        // page.
        if (endPosition > activity.allQuestions.size()) {
            endPosition = activity.allQuestions.size();
        }
        for (int i = startPosition; i < endPosition; i++) {
            // Each entry is copied into a new PageItem, so changes through questions do not reach
            // the allQuestions objects.
            PageItem item = new PageItem();
            item.question = activity.allQuestions.get(i).question;
            item.optionA = activity.allQuestions.get(i).optionA;
            item.optionB = activity.allQuestions.get(i).optionB;
            item.optionC = activity.allQuestions.get(i).optionC;
            item.optionD = activity.allQuestions.get(i).optionD;
            item.answer = activity.allQuestions.get(i).answer;
            activity.questions.add(item);
        }
        // Only questions is shuffled, and allQuestions keeps its stored order.
        Collections.shuffle(activity.questions);
        activity.progressDialog.dismiss();
        // pageCount is set before showQuestion, and the counter reads "questionIndex+1/pageCount".
        activity.pageCount = activity.questions.size();
        activity.showQuestion(activity.questionIndex);
        activity.counterView.setText((activity.questionIndex + 1) + "/" + activity.pageCount);
    }
}
