/*
 * Reads the current pager item aloud with text-to-speech. In element mode it builds a spoken
 * sentence from the element's JSON fields, including a computed neutron count. For facts it reads
 * the content, and for other pages the title followed by the content.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSpeakClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerSpeakClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearButtonAnimations();
        activity.shareButton.startAnimation(activity.slideAnimation);
        activity.playSound("click.mp3");
        if (activity.pageName.equals("elements")) {
            try {
                JSONObject object = (JSONObject) activity.elementsArray.get(activity.currentIndex);
                String neutron;
                // Neutrons = atomic weight - atomic number; the weight may be stored as a double or an int
                try {
                    // The weight minus the atomic number is truncated toward zero. A weight of
                    // 22.99 with number 11 gives 11.99, spoken as 11 neutrons.
                    neutron = String.valueOf(Double.valueOf((Double) object.get("weight") - (Integer) object.get("number")).intValue());
                } catch (Exception e) {
                    // The fallback runs when the cast to Double fails, for example when weight is
                    // stored as an integer. It subtracts the two ints directly.
                    neutron = String.valueOf((int) object.get("weight") - (int) object.get("number"));
                }
                // The atomic number is spoken as both the proton and the electron count.
                String message = object.get("name").toString() + " is a " + object.get("block").toString() + "block element " +
                        " \n\n with chemical symbol \n\n" + object.get("symbol").toString() + " " +
                        " \n\n It is a \n\n " + object.get("category").toString()
                        + " . " +
                        " \n\n Its atomic number is \n\n " + object.get("number").toString()
                        + " . " +
                        "\n\n and atomic weight is " + object.get("weight").toString() + " u " +
                        "\n\n It has " + object.get("number").toString() + " protons, " + object.get("number").toString() +
                        " electrons and " + neutron + " neutrons";
                // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the
                // reading.
                activity.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (activity.pages.isEmpty()) {
            // Nothing loaded, so there is nothing to read.
        } else if (activity.pageName.equals("Facts")) {
            // Facts are read by content alone, without a title.
            String message = activity.pages.get(activity.currentIndex).content;
            activity.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            String message = activity.pages.get(activity.currentIndex).title + "\n\n" + activity.pages.get(activity.currentIndex).content;
            activity.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
