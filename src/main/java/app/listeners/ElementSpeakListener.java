/*
 * Reads the element screen's text aloud when the speak button is tapped, after stopping any
 * current speech and giving click feedback.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.priririo.class10notes.activity.ElementActivity;

public class ElementSpeakListener implements View.OnClickListener {
    public final ElementActivity activity;

    public ElementSpeakListener(ElementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopSpeech();
        activity.speakButton.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        // The text is read at the moment of the tap. QUEUE_FLUSH drops any utterance still queued,
        // so only this text is spoken.
        activity.textToSpeech.speak(activity.elementTextView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
