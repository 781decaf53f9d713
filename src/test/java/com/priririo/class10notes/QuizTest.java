/*
 * Tests the quiz screens: categories split into sets, answer scoring, the result dialog with share
 * and restart, and sharing a single answer. quiz() opens a QuizActivity for a category id and set
 * index, then waits until background loading sets pageCount above zero. Scoring is checked through
 * the activity's counters. Only the first pick on a question counts, submit needs a pick before it
 * moves on, and skipping past the last question shows the result dialog.
 */
package com.priririo.class10notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.QuizActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.PageItem;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The set index travels as the Id extra. Category 2, set 0, used below, holds five questions.
     */
    static QuizActivity quiz(int category, int set) throws Exception {
        QuizActivity quiz = Screens.open(QuizActivity.class, new Intent().putExtra("categoryid", category).putExtra("Id", set));
        Screens.waitFor(() -> quiz.pageCount > 0);
        return quiz;
    }

    /**
     * Returns an option letter other than the answer: b when the answer is a, otherwise a.
     */
    static String wrong(String answer) {
        return answer.equals("a") ? "b" : "a";
    }

    @Test
    public void aCategoryOfMoreThanTwentyQuestionsHasTwoSets() throws Exception {
        QuescatActivity categories = Screens.open(QuescatActivity.class,
                new Intent().putExtra("pagename", "questioncategory").putExtra("category", "Quiz"));
        // The categories load in the background, and waiting for exactly two rows makes sure both
        // are in.
        Screens.waitFor(() -> categories.items.size() == 2);
        // The first category has 23 questions and splits into sets of 20. Set 1 holds 20 questions
        // and set 2 holds the remaining 3, which are the ones loaded below.
        assertEquals(23, categories.items.get(0).itemCount);
        Screens.clickRow(categories.recyclerView, 0);
        QuescatActivity sets = Screens.follow(categories);
        assertEquals(2, sets.items.size());
        assertEquals("Maths Quiz Set 2", sets.items.get(1).title);
        Screens.clickRow(sets.recyclerView, 1);
        QuizActivity quiz = Screens.follow(sets);
        Screens.waitFor(() -> quiz.pageCount > 0);
        assertEquals(3, quiz.questions.size());
        for (PageItem question : quiz.questions) {
            // Each question in the second set must match the pattern of the last three stubbed
            // questions; the message names the one that fails.
            assertTrue(question.question, question.question.matches("What is 2[345] x 2[567]\\?"));
        }
        // The counter shows position over set size, here 1 of 3.
        assertEquals("1/3", quiz.counterView.getText().toString());
    }

    @Test
    public void rightAndWrongAnswersAreCountedAndSubmitNeedsOne() throws Exception {
        QuizActivity quiz = quiz(2, 0);
        // Submitting with no pick shows the toast, and after idling the question index has not
        // moved.
        quiz.submitButton.performClick();
        assertEquals("Please Click on the Answer ", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        assertEquals(0, quiz.questionIndex);

        quiz.optionView(quiz.questions.get(0).answer).performClick();
        // The second pick on the same question is ignored, so the counts stay at one correct and
        // none wrong.
        quiz.optionView(wrong(quiz.questions.get(0).answer)).performClick();
        assertEquals(1, quiz.correctCount);
        assertEquals(0, quiz.wrongCount);
        quiz.submitButton.performClick();
        // Moving on after submit is delayed. Idling 1100 ms of looper time runs it, and the pick
        // flag is cleared for the new question.
        shadowOf(quiz.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        assertEquals(1, quiz.questionIndex);
        assertFalse(quiz.answerSelected);
        quiz.optionView(wrong(quiz.questions.get(1).answer)).performClick();
        assertEquals(1, quiz.wrongCount);
        // attemptedCount covers both answered questions, and the counter shows 2 of 5.
        assertEquals(2, quiz.attemptedCount);
        assertEquals("2/5", quiz.counterView.getText().toString());
    }

    @Test
    public void theResultShowsTheCountsAndRestartBeginsAgain() throws Exception {
        QuizActivity quiz = quiz(2, 0);
        quiz.optionView(quiz.questions.get(0).answer).performClick();
        // Five skips run past the last of the five questions and open the result dialog. Its text
        // lists the total, attempted, correct and wrong counts.
        for (int i = 0; i < 5; i++) quiz.skipButton.performClick();
        assertTrue(quiz.resultDialog.isShowing());
        assertEquals("Questions: 5\nAttempted: 1\nCorrect: 1\nWrong: 0",
                ((TextView) quiz.resultDialog.findViewById(R.id.resultText)).getText().toString());
        // The result view gets an exact 1080 by 1080 layout so it has a size to draw into the
        // shared image.
        quiz.resultView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        quiz.resultView.layout(0, 0, 1080, 1080);
        quiz.shareButton.performClick();
        Intent share = shadowOf(quiz).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Out of 5 Questions you have attempted 1 questions"
                + " from which you have given 1 correct answers and 0 wrong answers"));
        // With a media store under the media authority that saves nothing, share falls back to a
        // text-only intent of type text/plain.
        Robolectric.setupContentProvider(RefusingMediaStore.class, "media");
        quiz.shareButton.performClick();
        share = shadowOf(quiz).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Out of 5 Questions"));
        assertEquals("text/plain", share.getType());

        // Restart closes the dialog, zeroes all three counters and shows the first question again;
        // no other dialog has been shown since.
        quiz.restartButton.performClick();
        assertFalse(quiz.resultDialog.isShowing());
        assertEquals(0, quiz.correctCount + quiz.wrongCount + quiz.attemptedCount);
        assertEquals(0, quiz.questionIndex);
        assertEquals(quiz.questions.get(0).question, quiz.questionView.getText().toString());
        assertEquals(ShadowDialog.getLatestDialog(), quiz.resultDialog);
    }

    /** A media store that saves no image, as when storage permission is missing. */
    public static class RefusingMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        /**
         * Returning null from insert is what marks the image as not stored.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void shareAnswerSendsTheQuestionAndItsRightOption() throws Exception {
        QuizActivity quiz = quiz(2, 0);
        PageItem question = quiz.questions.get(0);
        quiz.optionView(question.answer).performClick();
        quiz.shareAnswerButton.performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // After a pick, the shared text starts with the question, then the text shown on the right
        // option's view.
        assertTrue(text.startsWith("Question:- " + question.question + "\nAnswer:- "
                + ((TextView) quiz.optionView(question.answer)).getText()));
    }
}
