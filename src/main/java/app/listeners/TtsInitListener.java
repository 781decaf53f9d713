/*
 * Sets the speech language once the pager's text-to-speech engine reports it is ready. Speech
 * calls made earlier use the engine's default language.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.priririo.class10notes.activity.PagerActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final PagerActivity activity;

    public TtsInitListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as ready. On ERROR the language is left unset.
        if (status != TextToSpeech.ERROR) {
            // The locale is built from the language code "eng" and the region "IN".
            activity.speech.setLanguage(new Locale("eng", "IN"));
        }
    }
}
