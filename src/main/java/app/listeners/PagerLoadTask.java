/*
 * Loads the pager's pages from the database off the UI thread, then attaches a fresh adapter. The
 * steps run in a fixed order. The UI thread shows a spinner and empties the shared pages list, the
 * background fills it, and the UI thread dismisses the spinner and binds the list to the
 * ViewPager.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.elements.ElementAdapter;

import com.priririo.class10notes.activity.PagerActivity;

public class PagerLoadTask extends AsyncTask<Void, String, String> {

    public final PagerActivity activity;

    public PagerLoadTask(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog = new ProgressDialog(activity);
        activity.loadingDialog.setMessage("Showing Content");
        activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.loadingDialog.show();
        // Clearing before the background fill keeps a repeated load from duplicating pages.
        activity.pages.clear();
    }

    @Override
    public String doInBackground(Void... voids) {
        try {
            // The "Facts" page name reads facts. Every other page name reads pages for the
            // activity's category.
            if (activity.pageName.equals("Facts")) {
                activity.pages.addAll(activity.database.getFacts());
            } else {
                activity.pages.addAll(activity.database.getPages(activity.category));
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(String aVoid) {
        super.onPostExecute(aVoid);
        activity.loadingDialog.dismiss();
        // The adapter gets the screen width in pixels and the page name, along with the loaded
        // list.
        activity.pageAdapter = new ElementAdapter(activity, activity.pages, activity.getScreenSize().x, activity.pageName);
        activity.viewPager.setAdapter(activity.pageAdapter);
        activity.pageAdapter.notifyDataSetChanged();
    }
}
