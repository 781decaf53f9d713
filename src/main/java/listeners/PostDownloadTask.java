/*
 * Runs the database write off the main thread: doInBackground passes the activity's documentId to
 * setDownloaded and returns null, so nothing is handed back when the task ends.
 */
package listeners;

import android.os.AsyncTask;

import com.priririo.class10notes.activity.PdfActivity;

/**
 * Marks the activity's document as downloaded, so its row shows the downloaded icon and it opens
 * offline.
 */
public class PostDownloadTask extends AsyncTask<Void, Void, Void> {
    public final PdfActivity activity;

    public PostDownloadTask(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        activity.database.setDownloaded(activity.documentId);
        return null;
    }
}
