/*
 * Finishes text-to-speech setup for the element screen: when the engine reports its init status,
 * the activity's engine gets a locale built from "eng" and "IN".
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.priririo.class10notes.activity.ElementActivity;

import java.util.Locale;

public class ElementTtsInitListener implements TextToSpeech.OnInitListener {
    public final ElementActivity activity;

    public ElementTtsInitListener(ElementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // When init reports ERROR, no language is set.
        if (status != TextToSpeech.ERROR) {
            activity.textToSpeech.setLanguage(new Locale("eng", "IN"));
        }
    }
}
