/*
 * Handles the element screen's next button. It silences any speech in progress, plays the click
 * animation on the button and asks the activity to move to the following element.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.ElementActivity;

public class ElementNextListener implements View.OnClickListener {
    public final ElementActivity activity;

    public ElementNextListener(ElementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopSpeech();
        activity.nextButton.startAnimation(activity.clickAnimation);
        activity.goToNextElement();
    }
}
