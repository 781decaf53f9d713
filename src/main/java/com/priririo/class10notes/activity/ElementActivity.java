/*
 * Shows one element from the element.json asset at a time. onCreate loads the whole array, reads
 * the start index from the Id extra, and wires the next, speak and music buttons to listeners that
 * call back into this activity. It also starts ad loading and text-to-speech. showElement copies
 * seven keys of the current object into their views, goToNextElement advances the index and
 * redraws, and stopSpeech and onDestroy manage the TextToSpeech made in onCreate.
 */
package com.priririo.class10notes.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.priririo.class10notes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

import app.listeners.AdsInitListener;
import app.listeners.ElementMusicToggleListener;
import app.listeners.ElementNativeAdListener;
import app.listeners.ElementNextListener;
import app.listeners.ElementSpeakListener;
import app.listeners.ElementTtsInitListener;
import app.listeners.JsonTextUtils;
import state.MusicState;

/**
 * The detail of one element of element.json ("Id" is its 0-based index), read aloud on request.
 */
public class ElementActivity extends BaseActivity {
    public JSONArray elements;
    public int elementIndex;
    public TextView nameView, symbolView, numberView, weightView, categoryView, blockView, elementTextView;
    public ImageView nextButton, speakButton, musicButton;
    public Animation clickAnimation;
    public TextToSpeech textToSpeech;
    public TemplateView nativeTemplateView;
    public View nativeAdContainer;
    public boolean nativeAdLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_element_detail);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // A missing extra gives index 0. An index past the array makes showElement throw
        // JSONException, which the catch below prints, leaving the views as the layout set them.
        elementIndex = getIntent().getIntExtra("Id", 0);

        nameView = findViewById(R.id.nameText);
        symbolView = findViewById(R.id.symbolText);
        numberView = findViewById(R.id.numberView);
        weightView = findViewById(R.id.atomicWeightView);
        categoryView = findViewById(R.id.categoryView);
        blockView = findViewById(R.id.blockView);
        elementTextView = findViewById(R.id.summary);
        nextButton = findViewById(R.id.btnNext);
        speakButton = findViewById(R.id.btnPlay);
        musicButton = findViewById(R.id.btnTheme);
        nativeTemplateView = findViewById(R.id.nativeTemplate);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        // The icon reflects MusicState.muted only at creation; this method does not update it
        // later.
        musicButton.setBackgroundResource(MusicState.muted ? R.drawable.ic_music_off : R.drawable.ic_music);

        textToSpeech = new TextToSpeech(this, new ElementTtsInitListener(this));
        nextButton.setOnClickListener(new ElementNextListener(this));
        speakButton.setOnClickListener(new ElementSpeakListener(this));
        musicButton.setOnClickListener(new ElementMusicToggleListener(this));

        MobileAds.initialize(this, new AdsInitListener(this));
        // loadAd returns at once; the ad arrives later through ElementNativeAdListener, apart from
        // the element shown below.
        new AdLoader.Builder(this, getString(R.string.app_open_ads)).forNativeAd(new ElementNativeAdListener(this))
                .build().loadAd(new AdRequest.Builder().build());

        try {
            InputStream in = getAssets().open("element.json");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            // The whole asset is parsed once and kept in elements, so moving to the next element
            // reads no file.
            elements = new JSONArray(new String(buffer, "UTF-8"));
            showElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showElement() throws JSONException {
        // elementIndex is used as given; any value outside 0 to length - 1 throws JSONException.
        JSONObject element = elements.getJSONObject(elementIndex);
        JsonTextUtils.setJsonText(element, "name", nameView);
        JsonTextUtils.setJsonText(element, "symbol", symbolView);
        JsonTextUtils.setJsonText(element, "number", numberView);
        JsonTextUtils.setJsonText(element, "weight", weightView);
        JsonTextUtils.setJsonText(element, "category", categoryView);
        JsonTextUtils.setJsonText(element, "block", blockView);
        JsonTextUtils.setJsonText(element, "summary", elementTextView);
    }

    /**
     * Moves to the next element; the last one stays.
     */
    public void goToNextElement() {
        playSound("click.mp3");
        // Example: with 5 elements and index 4, the index stays 4 and the same element is redrawn;
        // the click sound plays either way.
        if (elementIndex < elements.length() - 1) elementIndex++;
        try {
            showElement();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void stopSpeech() {
        // The null check allows calls before onCreate has built the engine.
        if (textToSpeech != null) textToSpeech.stop();
    }

    @Override
    public void onDestroy() {
        // textToSpeech is non-null here because onCreate always creates it, and it is shut down
        // before the activity itself is torn down.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
