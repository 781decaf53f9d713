/*
 * Moves the pager one item forward. It stops any speech, plays feedback, clamps the index at the
 * last item and updates the "n/total" subtitle.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;

public class PagerNextClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerNextClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSpeech();
        activity.playSound("click.mp3");
        activity.clearButtonAnimations();
        activity.pauseButton.startAnimation(activity.slideAnimation);
        // Element mode counts against the JSON elements array. Other modes count against the
        // loaded pages list.
        activity.currentIndex++;
        if (activity.pageName.equals("elements")) {
            if (activity.currentIndex >= activity.elementsArray.length()) {
                // Clamping stops at the last item. With 10 items at index 9, the index goes to 10,
                // back to 9, and the subtitle shows "10/10".
                activity.currentIndex = activity.elementsArray.length() - 1;
            }
            activity.subtitleView.setText((activity.currentIndex + 1) + "/" + activity.elementsArray.length());
        } else {
            if (activity.currentIndex >= activity.pages.size()) {
                activity.currentIndex = activity.pages.size() - 1;
            }
            activity.subtitleView.setText((activity.currentIndex + 1) + "/" + activity.pages.size());
        }
        // The ViewPager is moved to match the index only after clamping.
        activity.viewPager.setCurrentItem(activity.currentIndex);
    }
}
