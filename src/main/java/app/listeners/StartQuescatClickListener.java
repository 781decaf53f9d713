/*
 * Opens the category list from the start screen for one subject. Maths is treated as an HTML
 * category that also carries its subject, while every other category is used directly as the page
 * name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class StartQuescatClickListener implements View.OnClickListener {

    public final StartActivity activity;
    public final View view;
    public final String category;

    public StartQuescatClickListener(StartActivity activity, View view, String category) {
        this.activity = activity;
        this.view = view;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        activity.clearImageAnimations();
        view.startAnimation(activity.clickAnimation);
        activity.playSound("click.mp3");
        Intent i = new Intent(activity, QuescatActivity.class);
        // "Maths" becomes page name "htmlcategory" and gets a "subjects" extra. Other categories
        // pass no subjects extra.
        if (category.equals("Maths")) {
            i.putExtra("pagename", "htmlcategory");
            i.putExtra("subjects", category);
        } else {
            i.putExtra("pagename", category);
        }
        // category is set for every branch, so the target screen can always read it.
        i.putExtra("category", category);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
