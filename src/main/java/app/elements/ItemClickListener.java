/*
 * Handles a click on a whole row. It plays the click sound, moves the fade from the previously
 * selected view to this one, then picks the next screen from the adapter's categoryName and fills
 * its extras from the row's PageItem and position. The intent goes through the adapter's
 * pendingIntent and is started with the adapter's context. Categories with no branch still play
 * the sound, animate and apply the transition, but open nothing.
 */
package app.elements;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.class10notes.R;
import com.priririo.class10notes.activity.ElementActivity;
import com.priririo.class10notes.activity.QuescatActivity;
import com.priririo.class10notes.activity.QuizActivity;
import com.priririo.class10notes.activity.StoryActivity;

import data.PageItem;

public class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final PageItem item;
    /**
     * Adapter position at bind time; only the htmlcategory, Science and Practicals branch sends
     * it.
     */
    public final int position;

    public ItemClickListener(CategoryAdapter adapter, PageItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Played before any check, so it sounds for every click that reaches this listener.
        adapter.playSound("click.mp3");
        if (adapter.selectedView != null) adapter.selectedView.clearAnimation();
        view.startAnimation(adapter.fadeAnimation);
        // Compared case-sensitively; the first matching branch decides the target.
        if(adapter.categoryName.equals("questioncategory")){
            adapter.pendingIntent = new Intent(adapter.context, QuescatActivity.class);
            adapter.pendingIntent.putExtra("pagename", "questions");
            adapter.pendingIntent.putExtra("category",item.title);
            // Both "Id" and "categoryid" carry item.id here, while the "questions" branch below
            // sends item.categoryId as "categoryid".
            adapter.pendingIntent.putExtra("Id", item.id);
            adapter.pendingIntent.putExtra("categoryid", item.id);
            adapter.pendingIntent.putExtra("count", item.itemCount);
            adapter.context.startActivity(adapter.pendingIntent);
        }
        else if(adapter.categoryName.equals("questions")){
            adapter.pendingIntent = new Intent(adapter.context, QuizActivity.class);
            adapter.pendingIntent.putExtra("categoryname", item.title);
            adapter.pendingIntent.putExtra("category",item.title);
            adapter.pendingIntent.putExtra("Id", item.id);
            adapter.pendingIntent.putExtra("categoryid", item.categoryId);
           adapter.context.startActivity(adapter.pendingIntent);
        }else if(adapter.categoryName.equals("Mock")){
            // Mock rows open a "Mockcategory" list for the item's subject and title.
            adapter.pendingIntent = new Intent(adapter.context, QuescatActivity.class);
            adapter.pendingIntent.putExtra("pagename", "Mockcategory");
            adapter.pendingIntent.putExtra("subjects",item.subject);
            adapter.pendingIntent.putExtra("category",item.title);
          adapter.context.startActivity(adapter.pendingIntent);

        }else if(adapter.categoryName.equals("shortnotes")||adapter.categoryName.equals("questionsets")||adapter.categoryName.equals("NCERT")||
                adapter.categoryName.equals("English") ||adapter.categoryName.equals("Hindi")||adapter.categoryName.equals("NCERTcategory")) {
            // The "pagename" sent depends on the current name: English and Hindi give
            // "htmlcategory", NCERT gives "NCERTcategory", NCERTcategory gives "NCERTUrl", and the
            // rest give "shortnotescategory"; these strings are among the names CategoryAdapter
            // switches on.
            adapter.pendingIntent = new Intent(adapter.context, QuescatActivity.class);
            if(adapter.categoryName.equals("English") ||adapter.categoryName.equals("Hindi")){
                adapter.pendingIntent.putExtra("pagename", "htmlcategory");
            }
            else if(adapter.categoryName.equals("NCERT")){
                adapter.pendingIntent.putExtra("pagename", "NCERTcategory");
            }else if(adapter.categoryName.equals("NCERTcategory")){
                adapter.pendingIntent.putExtra("pagename", "NCERTUrl");
            }
            else {
                adapter.pendingIntent.putExtra("pagename", "shortnotescategory");
            }
            adapter.pendingIntent.putExtra("subjects",item.subject);
            adapter.pendingIntent.putExtra("category",item.title);
          adapter.context.startActivity(adapter.pendingIntent);
        }else if(adapter.categoryName.equals("elementcategory")){
            adapter.pendingIntent = new Intent(adapter.context, ElementActivity.class);
            // Sends the element's 0-based index, which stays right when the list is filtered.
            adapter.pendingIntent.putExtra("Id", item.id);

            adapter.context.startActivity(adapter.pendingIntent);
        }
        else if(adapter.categoryName.equals("htmlcategory")||adapter.categoryName.equals("Science")||adapter.categoryName.equals("Practicals")){
            // The row's url goes out under "description" and its adapter position under
            // "position".
            adapter.pendingIntent = new Intent(adapter.context, StoryActivity.class);
            adapter.pendingIntent.putExtra("pagename", "notessubcategory");
            adapter.pendingIntent.putExtra("subjects",item.subject);
            adapter.pendingIntent.putExtra("topic",item.topic);
            adapter.pendingIntent.putExtra("categoryname",item.title);
            adapter.pendingIntent.putExtra("description",item.url);
            adapter.pendingIntent.putExtra("position",position);

            adapter.context.startActivity(adapter.pendingIntent);
        }

        // Recorded even when no branch started an activity, so the next click clears this view's
        // fade.
        adapter.selectedView = view;
        ((Activity) adapter.context).overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
    }
}
