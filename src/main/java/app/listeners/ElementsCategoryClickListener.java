/*
 * Opens the category list screen for elements. It plays click feedback and passes the page name
 * "elementcategory" and the category "Elements" as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.PagerActivity;
import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.R;

public class ElementsCategoryClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public ElementsCategoryClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        activity.clearButtonAnimations();
        // The next button gets the slide animation after all button animations are cleared.
        activity.nextButton.startAnimation(activity.slideAnimation);
        Intent i = new Intent(activity, QuescatActivity.class);
        i.putExtra("pagename", "elementcategory");
        i.putExtra("category", "Elements");
        activity.startActivity(i);
        // Both push-left animations give a forward-navigation transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
