/*
 * Handles a click on a Social Science label. It clears the previous row's fade, fades the clicked
 * view, and opens QuescatActivity as an "htmlcategory" page for the stored subject and category.
 * The intent is kept in the adapter's pendingIntent, and the view becomes selectedView.
 */
package app.elements;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.R;
import com.priririo.class10notes.activity.QuescatActivity;

public class CategoryOpenListener implements View.OnClickListener
{
    public final CategoryAdapter adapter;
    public final String subject;
    public final String category;

    public CategoryOpenListener(CategoryAdapter adapter, String subject, String category) {
        this.adapter = adapter;
        this.subject = subject;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedView != null) adapter.selectedView.clearAnimation();
        view.startAnimation(adapter.fadeAnimation);
        adapter.pendingIntent = new Intent(adapter.context, QuescatActivity.class);
        adapter.pendingIntent.putExtra("pagename", "htmlcategory");
        adapter.pendingIntent.putExtra("subjects",subject);
        adapter.pendingIntent.putExtra("category", category);
        adapter.context.startActivity(adapter.pendingIntent);
        // The transition that follows casts the adapter's context to Activity, so the adapter must
        // be built with an Activity; it is applied right after startActivity.
        adapter.selectedView = view;
        ((Activity) adapter.context).overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
    }
}
