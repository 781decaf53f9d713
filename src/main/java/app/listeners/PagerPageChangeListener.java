/*
 * Keeps the pager's current index and its "n/total" subtitle in step with the page the user lands
 * on.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.priririo.class10notes.activity.PagerActivity;

public class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PagerActivity activity;

    public PagerPageChangeListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // The position is 0-based and the subtitle shows it 1-based, so selecting position 0 of 12
        // pages gives "1/12".
        activity.currentIndex = position;
        // The "elements" page takes its total from elementsArray, and every other page takes it
        // from the pages list.
        if (activity.pageName.equals("elements")) {
            activity.subtitleView.setText((activity.currentIndex + 1) + "/" + activity.elementsArray.length());
        } else {
            activity.subtitleView.setText((activity.currentIndex + 1) + "/" + activity.pages.size());
        }
    }
}
