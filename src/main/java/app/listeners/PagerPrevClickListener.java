/*
 * Moves the pager one item back. It stops any speech, clamps the index at zero and shows the
 * 1-based position against the current mode's total.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;

public class PagerPrevClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerPrevClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSpeech();
        activity.playSound("click.mp3");
        activity.clearButtonAnimations();
        activity.speakButton.startAnimation(activity.slideAnimation);
        // At the first item the index drops to -1 and is reset to 0, so the subtitle reads
        // "1/total".
        activity.currentIndex--;
        if (activity.currentIndex < 0) {
            activity.currentIndex = 0;
        }
        if (activity.pageName.equals("elements")) {
            activity.subtitleView.setText((activity.currentIndex + 1) + "/" + activity.elementsArray.length());
        } else {
            activity.subtitleView.setText((activity.currentIndex + 1) + "/" + activity.pages.size());
        }
        activity.viewPager.setCurrentItem(activity.currentIndex);
    }
}
