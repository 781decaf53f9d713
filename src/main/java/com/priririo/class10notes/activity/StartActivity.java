/*
 * The main menu. onCreate shows the word and definition passed in by the splash screen and binds
 * each tile to its listener class, passing along a subject label where one is needed. It then
 * starts the background music unless it is muted, and asks the consent SDK for an update whose
 * outcome goes to ConsentSuccessListener or ConsentFailureListener. The exit, rate and feedback
 * dialogs all reuse the single dialog field, so opening one replaces the reference to the one
 * before. The listeners receive this activity and reach those shared fields through it.
 */
package com.priririo.class10notes.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.priririo.class10notes.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.listeners.ConsentFailureListener;
import app.listeners.ConsentSuccessListener;
import app.listeners.StartAnimDismissListener;
import app.listeners.StartDialogDismissListener;
import app.listeners.StartDismissListener;
import app.listeners.StartDontShowAgainListener;
import app.listeners.StartElementsListener;
import app.listeners.StartExitListener;
import app.listeners.StartFactsListener;
import app.listeners.StartFeedbackListener;
import app.listeners.StartMenuClickListener;
import app.listeners.StartMockListener;
import app.listeners.StartMusicButtonListener;
import app.listeners.StartNcertListener;
import app.listeners.StartPratiyogitaClickListener;
import app.listeners.StartQuescatClickListener;
import app.listeners.StartQuizListener;
import app.listeners.StartRateClickListener;
import app.listeners.StartShortnotesListener;
import app.listeners.StartTableListener;
import app.listeners.StartWordsListener;
import state.MusicState;

/**
 * The main menu: the word of the day, one tile per section, the side menu, the music button and
 * the rate, feedback and exit dialogs.
 */
public class StartActivity extends BaseActivity {
    public TextView wordView, definitionView;
    public TextView elementsTile, factsTile, wordsTile, quizTile, mockTile, ncertTile, shortnotesTile, tableTile;
    public TextView mathsTile, socialScienceTile, englishTile, hindiTile, scienceTile, practicalsTile;
    public ImageView menuButton, musicButton;
    public Animation clickAnimation;
    /**
     * Holds whichever dialog was shown last.
     */
    public Dialog dialog;
    public EditText feedbackSubjectInput, feedbackCommentInput;
    public Button feedbackSendButton, feedbackCancelButton;
    public ConsentInformation consentInformation;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * The "apprater" preferences; the Never button of the rate dialog gets an editor for them.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        preferences = getSharedPreferences("apprater", MODE_PRIVATE);

        wordView = findViewById(R.id.word);
        definitionView = findViewById(R.id.definition);
        // A missing extra gives null, which leaves the TextView empty.
        wordView.setText(getIntent().getStringExtra("word"));
        definitionView.setText(getIntent().getStringExtra("definition"));

        elementsTile = findViewById(R.id.tileElements);
        factsTile = findViewById(R.id.tileFacts);
        wordsTile = findViewById(R.id.tileWords);
        quizTile = findViewById(R.id.tileQuiz);
        mockTile = findViewById(R.id.tileMock);
        ncertTile = findViewById(R.id.tileNcert);
        shortnotesTile = findViewById(R.id.tileShortnotes);
        tableTile = findViewById(R.id.tileTable);
        mathsTile = findViewById(R.id.tileMaths);
        socialScienceTile = findViewById(R.id.tileSocialScience);
        englishTile = findViewById(R.id.tileEnglish);
        hindiTile = findViewById(R.id.tileHindi);
        scienceTile = findViewById(R.id.tileScience);
        practicalsTile = findViewById(R.id.tilePracticals);
        menuButton = findViewById(R.id.btnMenu);
        musicButton = findViewById(R.id.btnTheme);

        elementsTile.setOnClickListener(new StartElementsListener(this));
        factsTile.setOnClickListener(new StartFactsListener(this));
        wordsTile.setOnClickListener(new StartWordsListener(this));
        quizTile.setOnClickListener(new StartQuizListener(this));
        mockTile.setOnClickListener(new StartMockListener(this));
        ncertTile.setOnClickListener(new StartNcertListener(this));
        shortnotesTile.setOnClickListener(new StartShortnotesListener(this));
        tableTile.setOnClickListener(new StartTableListener(this));
        // These four tiles share one listener class and differ only in the tile and subject text
        // given to it.
        mathsTile.setOnClickListener(new StartQuescatClickListener(this, mathsTile, "Maths"));
        socialScienceTile.setOnClickListener(new StartQuescatClickListener(this, socialScienceTile, "Social Science"));
        englishTile.setOnClickListener(new StartQuescatClickListener(this, englishTile, "English"));
        hindiTile.setOnClickListener(new StartQuescatClickListener(this, hindiTile, "Hindi"));
        // Science and Practicals go through a different listener class from the other subject
        // tiles.
        scienceTile.setOnClickListener(new StartPratiyogitaClickListener(this, scienceTile, "Science"));
        practicalsTile.setOnClickListener(new StartPratiyogitaClickListener(this, practicalsTile, "Practicals"));
        menuButton.setOnClickListener(new StartMenuClickListener(this));
        musicButton.setOnClickListener(new StartMusicButtonListener(this));

        musicButton.setBackgroundResource(MusicState.muted ? R.drawable.ic_music_off : R.drawable.ic_music);
        // Music starts only when not muted, so the icon set above and the playback agree.
        if (!MusicState.muted) playMusic("backmusic.mp3");

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The request is asynchronous. onCreate returns at once, and the result arrives later on
        // one of the two listeners.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new ConsentSuccessListener(this), ConsentFailureListener.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // isFinishing is false when the activity is destroyed only to be recreated, for example on
        // rotation. In that case the music keeps playing.
        if (isFinishing()) stopMusic();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Does not call super: back only ever opens the exit dialog, and the Yes listener decides
        // whether to leave.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new StartExitListener(this));
        dialog.findViewById(R.id.btnNo).setOnClickListener(new StartDismissListener(this));
        dialog.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no network, so the null check must come
        // first.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void clearImageAnimations() {
        // Every tile and button that can carry the click animation; a new tile left out of this
        // list keeps its animation.
        View[] views = {elementsTile, factsTile, wordsTile, quizTile, mockTile, ncertTile, shortnotesTile, tableTile,
                mathsTile, socialScienceTile, englishTile, hindiTile, scienceTile, practicalsTile, menuButton, musicButton};
        for (View view : views) view.clearAnimation();
    }

    /**
     * Binds the entries of the side menu's popup.
     */
    public void showMenu(View menuView) {
        // Expects the inflated menu layout, since it looks up the menu entries inside the given
        // view.
        menuView.findViewById(R.id.menuPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound("click.mp3");
                startActivity(new Intent(StartActivity.this, PrivacyActivity.class));
            }
        });
        menuView.findViewById(R.id.menuRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field now points at the new rate dialog.
                showRateDialog();
            }
        });
        menuView.findViewById(R.id.menuFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedbackDialog();
            }
        });
    }

    public void showRateDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.findViewById(R.id.btnRate).setOnClickListener(new StartRateClickListener(this, this));
        dialog.findViewById(R.id.btnLater).setOnClickListener(new StartDialogDismissListener(this));
        // The editor is created here and handed over; the listener decides what to write to it.
        dialog.findViewById(R.id.btnNever).setOnClickListener(new StartDontShowAgainListener(this, preferences.edit()));
        dialog.show();
    }

    public void showFeedbackDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_feedback);
        // The inputs are stored on the activity, which is what the send listener receives.
        feedbackSubjectInput = dialog.findViewById(R.id.feedbackSubject);
        feedbackCommentInput = dialog.findViewById(R.id.feedbackComment);
        feedbackSendButton = dialog.findViewById(R.id.btnSend);
        feedbackCancelButton = dialog.findViewById(R.id.btnCancel);
        feedbackSendButton.setOnClickListener(new StartFeedbackListener(this));
        feedbackCancelButton.setOnClickListener(new StartAnimDismissListener(this));
        dialog.show();
    }
}
