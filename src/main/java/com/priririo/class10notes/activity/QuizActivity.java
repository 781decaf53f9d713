/*
 * Runs one quiz set. QuizLoadTask fills questions, and showQuestion displays one entry and resets
 * the answer lock. A tap on an option goes to selectAnswer, which counts the answer and colours
 * the options. loadQuestion then uses progress, which is the 1-based number of the question shown,
 * to pick the next index or to open the result dialog. The counts and the current index live in
 * public fields, because the listener classes receive this activity and act on it.
 */
package com.priririo.class10notes.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.priririo.class10notes.R;

import java.util.ArrayList;

import app.listeners.QuizExitListener;
import app.listeners.QuizLoadTask;
import app.listeners.QuizMusicToggleListener;
import app.listeners.QuizRestartListener;
import app.listeners.QuizShareAnswerListener;
import app.listeners.QuizShareResultListener;
import app.listeners.QuizSkipListener;
import app.listeners.QuizSubmitListener;
import data.PageItem;
import state.MusicState;

/**
 * One set of up to 20 questions of a category: a question at a time with four options, then the
 * result with the counts.
 */
public class QuizActivity extends BaseActivity {
    public final ArrayList<PageItem> allQuestions = new ArrayList<>();
    /**
     * The set actually shown: every display and scoring method indexes into this list.
     */
    public final ArrayList<PageItem> questions = new ArrayList<>();
    public String category;
    /**
     * progress is both the counter shown to the user and the index of the next question to show.
     */
    public int pageIndex, pageCount, questionIndex, progress;
    public int attemptedCount, correctCount, wrongCount;
    /**
     * Locks scoring after the first tap until showQuestion clears it.
     */
    public boolean answerSelected;
    public ProgressDialog progressDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView counterView, questionView, optionAButton, optionBButton, optionCButton, optionDButton;
    public TextView submitButton, skipButton, shareAnswerButton, nextButton;
    public ImageView musicButton;
    public Animation clickAnimation, fadeInAnimation, fadeOutAnimation, shakeAnimation;
    public Dialog resultDialog;
    public View resultView;
    public TextView restartButton, shareButton, exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // The category id is kept as text. A missing extra gives "0".
        category = String.valueOf(getIntent().getIntExtra("categoryid", 0));
        pageIndex = getIntent().getIntExtra("Id", 0);

        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left);

        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("category"));
        counterView = findViewById(R.id.counter);
        questionView = findViewById(R.id.question);
        optionAButton = findViewById(R.id.optionA);
        optionBButton = findViewById(R.id.optionB);
        optionCButton = findViewById(R.id.optionC);
        optionDButton = findViewById(R.id.optionD);
        submitButton = findViewById(R.id.btnSubmit);
        skipButton = findViewById(R.id.btnSkip);
        shareAnswerButton = findViewById(R.id.btnShare);
        // Not a separate control: next and submit are the same view.
        nextButton = submitButton;
        musicButton = findViewById(R.id.btnTheme);
        // The icon follows the shared MusicState, so it matches whatever the previous screen left.
        musicButton.setBackgroundResource(MusicState.muted ? R.drawable.ic_music_off : R.drawable.ic_music);

        TextView[] options = {optionAButton, optionBButton, optionCButton, optionDButton};
        for (int i = 0; i < options.length; i++) {
            // Derives the option letter from the position: i = 0 gives "a" and i = 3 gives "d".
            // These are the strings compared with PageItem.answer and mapped back by optionView.
            final String letter = String.valueOf((char) ('a' + i));
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAnswer(letter);
                }
            });
        }
        submitButton.setOnClickListener(new QuizSubmitListener(this));
        skipButton.setOnClickListener(new QuizSkipListener(this));
        shareAnswerButton.setOnClickListener(new QuizShareAnswerListener(this));
        musicButton.setOnClickListener(new QuizMusicToggleListener(this));

        // Started last, so every view and listener exists before questions arrive.
        new QuizLoadTask(this).execute();
    }

    /**
     * Any value other than "b", "c" or "d", including "a", maps to option A.
     */
    public TextView optionView(String letter) {
        switch (letter) {
            case "b": return optionBButton;
            case "c": return optionCButton;
            case "d": return optionDButton;
            default: return optionAButton;
        }
    }

    /**
     * The first tap on an option answers the question: it is counted right or wrong, and the right
     * option is shown in green, a wrong pick in red.
     */
    public void selectAnswer(String letter) {
        // A second tap on the same question is ignored. The empty check keeps get from being
        // called before questions load.
        if (answerSelected || questions.isEmpty()) return;
        answerSelected = true;
        attemptedCount++;
        String answer = questions.get(questionIndex).answer;
        // The answer is matched as a lowercase letter, the same form the option listeners pass.
        if (letter.equals(answer)) {
            correctCount++;
        } else {
            wrongCount++;
            optionView(letter).setBackgroundColor(Color.parseColor("#c62828"));
        }
        // Painted after the red, so a correct pick ends green, and a wrong pick leaves red on the
        // tapped option and green on the right one.
        optionView(answer).setBackgroundColor(Color.parseColor("#2e7d32"));
    }

    public void showQuestion(int index) {
        // The lock is cleared even when the index is out of range and nothing else changes.
        answerSelected = false;
        if (index >= questions.size()) return;
        questionIndex = index;
        // Example: index 0 sets progress to 1 and the counter to "1/20", and the next loadQuestion
        // shows index 1.
        progress = index + 1;
        PageItem item = questions.get(index);
        questionView.setText(item.question);
        optionAButton.setText(item.optionA);
        optionBButton.setText(item.optionB);
        optionCButton.setText(item.optionC);
        optionDButton.setText(item.optionD);
        for (TextView option : new TextView[]{optionAButton, optionBButton, optionCButton, optionDButton}) {
            // Resets every option to the neutral colour so the marks from the last answer
            // disappear.
            option.setBackgroundColor(Color.parseColor("#1565c0"));
        }
        counterView.setText(progress + "/" + questions.size());
    }

    /**
     * Shows the question after the current one, or the result once the set is done.
     */
    public void loadQuestion() {
        // With 20 questions, showing index 19 sets progress to 20, so the next call opens the
        // result instead.
        if (progress < questions.size()) {
            showQuestion(progress);
        } else {
            showResult();
        }
    }

    public void skipQuestion() {
        // Skipping changes no count, so attempted counts only answered questions.
        loadQuestion();
    }

    public void showResult() {
        resultDialog = new Dialog(this);
        resultDialog.setContentView(R.layout.dialog_result);
        // Not cancellable, so only its restart, share or exit buttons close it.
        resultDialog.setCancelable(false);
        resultView = resultDialog.findViewById(R.id.resultLayout);
        ((TextView) resultDialog.findViewById(R.id.resultText)).setText("Questions: " + questions.size()
                + "\nAttempted: " + attemptedCount + "\nCorrect: " + correctCount + "\nWrong: " + wrongCount);
        restartButton = resultDialog.findViewById(R.id.btnRestart);
        shareButton = resultDialog.findViewById(R.id.btnShareResult);
        exitButton = resultDialog.findViewById(R.id.btnExit);
        restartButton.setOnClickListener(new QuizRestartListener(this));
        shareButton.setOnClickListener(new QuizShareResultListener(this));
        exitButton.setOnClickListener(new QuizExitListener(this));
        resultDialog.show();
    }

    public void clearOptionAnimations() {
        // Stops any running click animations on the question screen's controls.
        for (View view : new View[]{optionAButton, optionBButton, optionCButton, optionDButton, submitButton, skipButton, shareAnswerButton, musicButton}) {
            view.clearAnimation();
        }
    }

    public void clearResultAnimations() {
        restartButton.clearAnimation();
        shareButton.clearAnimation();
        exitButton.clearAnimation();
    }
}
