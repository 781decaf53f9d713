/*
 * Loads note pages for the story screen off the UI thread, then either shows the first page or
 * closes the screen. Navigation and zoom listeners are attached only after content is present, so
 * those buttons do nothing until a load succeeds. loadingDialog must already exist, because
 * onPostExecute dismisses it.
 */
package app.listeners;

import android.os.AsyncTask;
import android.widget.Toast;

import com.priririo.class10notes.activity.StoryActivity;

public class StoryLoadTask extends AsyncTask<Void, String, Void> {

    public final StoryActivity activity;

    public StoryLoadTask(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The list is emptied in the background as well, so any page name other than
        // "notessubcategory" ends with no pages.
        activity.pages.clear();
        try {
            if (activity.pageName.equals("notessubcategory")) {
                // Notes are looked up by both subject and topic.
                activity.pages.addAll(activity.database.getNotes(activity.subjects, activity.topic));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.loadingDialog.dismiss();
        // The page at pageIndex is loaded, so pageIndex must be below the number of loaded notes.
        if (activity.pages != null && activity.pages.size() > 0) {
            activity.loadPage(activity.pages.get(activity.pageIndex).content);
            activity.nextButton.setOnClickListener(new StoryNextClickListener(activity));
            activity.previousButton.setOnClickListener(new StoryPrevClickListener(activity));
            activity.zoomInButton.setOnClickListener(new StoryZoomInClickListener(activity));
            activity.zoomOutButton.setOnClickListener(new StoryZoomOutClickListener(activity));
        } else {
            // With no pages, a short message is shown and the screen closes through its own
            // transition helper.
            Toast.makeText(activity, "Category not Loaded...Please try after sometime", Toast.LENGTH_SHORT).show();
            activity.closeWithTransition();
        }
    }
}
