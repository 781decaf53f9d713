/*
 * Shows a swipeable pager for the page named by the "pagename" extra, with toolbar buttons,
 * text-to-speech and ads. onCreate reads the extras and sizes the buttons from the screen width.
 * It then hands each button and the page-change callback a listener object that receives the
 * activity itself, which is why the fields are public. The "elements" page is built here from a
 * bundled JSON asset into an ElementAdapter; any other page is loaded by PagerLoadTask with next
 * and prev hidden. Leaving shows a loaded interstitial first, and FullScreenCallback then calls
 * exitWithSound; with no ad, exitWithSound resets speech, plays a click and finishes.
 */
package com.priririo.class10notes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.class10notes.R;

import app.elements.ElementAdapter;
import app.listeners.ElementDetailClickListener;
import app.listeners.ElementsCategoryClickListener;
import app.listeners.PagerLoadTask;
import app.listeners.PagerMusicButtonListener;
import app.listeners.PagerNextClickListener;
import app.listeners.PagerPageChangeListener;
import app.listeners.PagerPrevClickListener;
import app.listeners.PagerHomeClickListener;
import app.listeners.PagerSpeakClickListener;
import app.listeners.TtsInitListener;
import data.PageItem;
import state.MusicState;
import transitions.DepthPageTransformer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class PagerActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public ElementAdapter pageAdapter;
    public ImageView nextButton, prevButton, speakButton, shareButton, pauseButton, themeButton,homeButton;
    public String jsonFileName;
    public JSONArray elementsArray;
    public List<PageItem> pages;
    public ProgressDialog loadingDialog;
    public TextToSpeech speech;
    public Animation slideAnimation;
    /**
     * Null until the load callback succeeds, and set back to null on a failed load or after the ad
     * is dismissed, so null means there is no ad to show on back.
     */
    public InterstitialAd interstitialAd;
    public String pageName;
    public String category;
    public TextView titleView, subtitleView;
    public int currentIndex = 0;

    @Override
    public void onBackPressed() {
        // Showing the ad does not leave the screen; the exit happens later in
        // FullScreenCallback.onAdDismissedFullScreenContent.
        if (interstitialAd != null) {
            interstitialAd.show(PagerActivity.this);
        } else {
            exitWithSound();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        AdView mAdView = findViewById(R.id.ads);
        mAdView.loadAd(new AdRequest.Builder().build());
        loadAds();


        // getExtras() must not be null and "pagename" must be present, since pageName is
        // dereferenced for the title and for the branch below.
        pageName = getIntent().getExtras().getString("pagename");
        category = getIntent().getExtras().getString("category");
        pages = new ArrayList<>();

        // The engine starts asynchronously and TtsInitListener is told when it is ready;
        // resetSpeech later replaces this instance.
        TtsInitListener ttsListener = new TtsInitListener(PagerActivity.this);
        speech = new TextToSpeech(PagerActivity.this, ttsListener);

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        titleView = findViewById(R.id.toolbar_title);
        prevButton = findViewById(R.id.btnPrev);
        subtitleView = findViewById(R.id.toolbar_subtitle);
        speakButton = findViewById(R.id.btnPlay);
        pauseButton = findViewById(R.id.btnPause);
        homeButton=findViewById(R.id.btnBack);
        shareButton = findViewById(R.id.btnShare);
        nextButton = findViewById(R.id.btnNext);
        themeButton = findViewById(R.id.btnTheme);

        // Each button is resized from the screen width (see setViewSize); homeButton keeps its
        // layout size.
        setViewSize(speakButton);
        setViewSize(pauseButton);
        setViewSize(shareButton);
        setViewSize(prevButton);
        setViewSize(nextButton);
        setViewSize(themeButton);


        // Set Title
        String title = pageName.substring(0, 1).toUpperCase() + pageName.substring(1);
        // Only the first character is upper-cased, so "elements" becomes "Elements"; an empty
        // pageName would already have thrown in substring(0, 1).
        titleView.setText(title);
        viewPager = findViewById(R.id.viewPager);

        // The icon mirrors the shared MusicState.muted flag, so it matches whatever the last
        // screen left it as.
        if(!MusicState.muted){
            themeButton.setBackgroundResource(R.drawable.ic_music);
        }else{
            themeButton.setBackgroundResource(R.drawable.ic_music_off);
        }

        DepthPageTransformer pageTransformer=new DepthPageTransformer();
        pageTransformer.enabled = true;
        viewPager.setPageTransformer(pageTransformer);


        // Each listener gets the activity so it can reach its public fields and methods; the
        // button each listener is attached to is exactly as written in these lines.
        shareButton.setOnClickListener(new PagerSpeakClickListener(this));

        homeButton.setOnClickListener(new PagerHomeClickListener(this));

        nextButton.setOnClickListener(new ElementsCategoryClickListener(this));

        prevButton.setOnClickListener(new ElementDetailClickListener(this));

        speakButton.setOnClickListener(new PagerPrevClickListener(this));

        pauseButton.setOnClickListener(new PagerNextClickListener(this));

        themeButton.setOnClickListener(new PagerMusicButtonListener(this));

        // Page changes are reported to PagerPageChangeListener, which also receives the activity.
        viewPager.registerOnPageChangeCallback(new PagerPageChangeListener(this));

        // Only "elements" is handled synchronously from an asset; every other name is filled in
        // the background and does without the next and prev buttons.
        if (!pageName.equals("elements")) {
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            new PagerLoadTask(this).execute();
        } else {
            try {
                jsonFileName = "element.json";
                String jsonString = null;

                InputStream is;
                try {
                    is = getAssets().open(jsonFileName);
                    // The buffer is sized from available() and filled by one read, then decoded as
                    // UTF-8.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    jsonString = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();

                }

                elementsArray = new JSONArray(jsonString);
                // The adapter receives the parsed array, the screen width in pixels and the page
                // name.
                pageAdapter = new ElementAdapter(PagerActivity.this, elementsArray, getScreenSize().x, pageName);
                viewPager.setAdapter(pageAdapter);
                // Notifying after setAdapter makes the pager lay out the freshly parsed elements.
                pageAdapter.notifyDataSetChanged();



            } catch (JSONException e) {
                // Malformed JSON leaves the pager without an adapter, so no pages are shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The engine that resetSpeech binds last is shut down with the screen.
        speech.shutdown();
        super.onDestroy();
    }

    /**
     * Used both by the direct back path and by the ad-dismissal callback, so it must not show the
     * ad itself.
     */
    public void exitWithSound() {
        /* Reset the TTS */
        resetSpeech();

        /* Button Sounds */
        playSound("click.mp3");

        // overridePendingTransition must come after finish() for the slide-out to apply to this
        // exit.
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.push_right_out);
    }

    /**
     * Stops any running animation on all seven toolbar buttons so the next one starts from rest.
     */
    public void clearButtonAnimations() {
        themeButton.clearAnimation();
        homeButton.clearAnimation();
        speakButton.clearAnimation();
        pauseButton.clearAnimation();
        prevButton.clearAnimation();
        shareButton.clearAnimation();
        nextButton.clearAnimation();
    }

    /**
     * Initialises the ads SDK with an empty completion callback, then requests an interstitial
     * using the unit id from resources; the outcome only updates the interstitialAd field.
     */
    public void loadAds() {
        MobileAds.initialize(PagerActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(PagerActivity.this, getResources().getString(R.string.app_open_ads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                PagerActivity.this.interstitialAd = interstitialAd;
                // The anonymous load callback is passed as the argument, but FullScreenCallback's
                // constructor does not keep it.
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
            }
        });
    }

    /**
     * Integer division on the screen width: on a 1080-pixel-wide screen a button becomes 154 wide
     * (1080 / 7) and 98 high (1080 / 11).
     */
    public void setViewSize(View v) {
        v.getLayoutParams().width = getScreenSize().x / 7;
        v.getLayoutParams().height = getScreenSize().x / 11;
        v.requestLayout();
    }

    /**
     * Stops any speech, shuts the engine down and builds a new one, so a later speak starts from a
     * fresh engine; when speech is null nothing happens.
     */
    public void resetSpeech() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
            speech = new TextToSpeech(PagerActivity.this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // The language is set only if initialisation did not report ERROR.
                    if (status != TextToSpeech.ERROR) {
                        speech.setLanguage(new Locale("eng", "US"));
                    }
                }
            });
        }
    }

    /**
     * Leaves the screen once the interstitial ad is closed.
     */
    public class FullScreenCallback extends FullScreenContentCallback {
        /**
         * The constructor argument is ignored; as an inner class the callback reaches the
         * activity's fields directly.
         */
        public FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Clearing the field first means a later back press exits straight away instead of
            // trying to show the used ad.
            interstitialAd = null;
            exitWithSound();
        }
    }
}
