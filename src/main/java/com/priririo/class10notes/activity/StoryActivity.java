/*
 * Shows the note pages of one topic in a WebView. StoryLoadTask fills pages while a progress
 * dialog is up, and the page to start on comes from the "position" extra. Moves go through
 * adAction: a caller sets 1, 2 or 3 and calls showAdThenNavigate. If an interstitial is loaded it
 * is shown and navigate runs when it is dismissed; otherwise navigate runs at once. loadAd is
 * called once in onCreate, and a dismissed ad is cleared, so later moves skip straight to
 * navigate.
 */
package com.priririo.class10notes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.class10notes.R;

import java.util.ArrayList;

import app.listeners.StoryBackClickListener;
import app.listeners.StoryLoadTask;
import app.listeners.StoryMusicToggleListener;
import data.PageItem;
import state.MusicState;

/**
 * Reads the note pages of one topic, starting at the tapped one, with next, previous and text
 * zoom. Every fourth page turn, and the back button, go through the interstitial ad when one has
 * loaded.
 */
public class StoryActivity extends BaseActivity {
    public final ArrayList<PageItem> pages = new ArrayList<>();
    public String pageName, subjects, topic;
    /**
     * adAction holds the pending move until navigate runs, which may happen only after an ad
     * closes.
     */
    public int pageIndex, adCounter, adAction;
    /** Text zoom in steps of 20 percent: 5 is 100 percent. */
    public int zoomLevel = 5;
    public ProgressDialog loadingDialog;
    public WebView contentView;
    public ImageView backButton, nextButton, previousButton, zoomInButton, zoomOutButton, musicButton;
    public Animation clickAnimation;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        pageName = getIntent().getStringExtra("pagename");
        subjects = getIntent().getStringExtra("subjects");
        topic = getIntent().getStringExtra("topic");
        pageIndex = getIntent().getIntExtra("position", 0);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        ((TextView) findViewById(R.id.toolbar_title)).setText(topic);
        contentView = findViewById(R.id.webView);
        backButton = findViewById(R.id.btnBack);
        nextButton = findViewById(R.id.btnNext);
        previousButton = findViewById(R.id.btnPrev);
        zoomInButton = findViewById(R.id.btnZoomIn);
        zoomOutButton = findViewById(R.id.btnZoomOut);
        musicButton = findViewById(R.id.btnTheme);
        musicButton.setBackgroundResource(MusicState.muted ? R.drawable.ic_music_off : R.drawable.ic_music);
        // 5 * 20 gives a text zoom of 100 percent.
        contentView.getSettings().setTextZoom(zoomLevel * 20);

        backButton.setOnClickListener(new StoryBackClickListener(this));
        musicButton.setOnClickListener(new StoryMusicToggleListener(this));
        // Loaded early so that an ad may be ready by the first move.
        loadAd();

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading Please Wait...");
        loadingDialog.show();
        // Started after the dialog is shown.
        new StoryLoadTask(this).execute();
    }

    @Override
    public void onBackPressed() {
        // The back action is routed like a page turn, so it too waits for an ad when one is
        // loaded.
        adAction = 3;
        showAdThenNavigate();
    }

    public void loadAd() {
        InterstitialAd.load(this, getString(R.string.interstitial_2days), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The dismissal callback is what performs the pending move when an ad was shown.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared because an interstitial shows only once, so later moves navigate
                        // directly.
                        interstitialAd = null;
                        navigate();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // With no ad loaded, showAdThenNavigate falls through to immediate navigation.
                interstitialAd = null;
            }
        });
    }

    /**
     * Shows the loaded ad, which navigates when it is closed; with no ad it navigates at once.
     */
    public void showAdThenNavigate() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            navigate();
        }
    }

    /**
     * adAction 1 is next, 2 is previous and 3 is back.
     */
    public void navigate() {
        // Any other value of adAction does nothing.
        if (adAction == 1) {
            showNextPage();
        } else if (adAction == 2) {
            showPreviousPage();
        } else if (adAction == 3) {
            playSound("click.mp3");
            closeWithTransition();
        }
    }

    public void loadPage(String content) {
        // A null base URL and the given encoding render the stored HTML string directly.
        contentView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    public void showNextPage() {
        // Clamped at the last page. With 10 pages, index 9 stays 9 and that page reloads. pages
        // must not be empty, or get throws.
        if (pageIndex < pages.size() - 1) pageIndex++;
        loadPage(pages.get(pageIndex).content);
    }

    public void showPreviousPage() {
        // Clamped at 0 in the same way, reloading the first page.
        if (pageIndex > 0) pageIndex--;
        loadPage(pages.get(pageIndex).content);
    }

    public void clearButtonAnimations() {
        for (View view : new View[]{backButton, nextButton, previousButton, zoomInButton, zoomOutButton, musicButton}) {
            view.clearAnimation();
        }
    }

    public void closeWithTransition() {
        // The transition is set right after finish so that it applies to this close.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
