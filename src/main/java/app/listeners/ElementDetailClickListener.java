/*
 * Opens the element detail screen for the element the pager is showing. It gives click feedback
 * first, then passes the pager's current index to the new activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.ElementActivity;
import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.R;

public class ElementDetailClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public ElementDetailClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        // Animations are cleared before one button starts its slide, so only one button animates
        // at a time.
        activity.clearButtonAnimations();
        activity.prevButton.startAnimation(activity.slideAnimation);
        Intent i = new Intent(activity, ElementActivity.class);
        // The "Id" extra is the zero-based pager index, not an element number.
        i.putExtra("Id", activity.currentIndex);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
