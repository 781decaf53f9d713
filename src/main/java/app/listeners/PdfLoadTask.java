/*
 * Loads the PDF named by the activity's documentId off the UI thread, through the activity's
 * shared pdfLoader.
 */
package app.listeners;

import android.os.AsyncTask;

import com.priririo.class10notes.activity.PdfActivity;

/**
 * Async task to load the PDF document in background.
 */
public class PdfLoadTask extends AsyncTask<Void, Void, Void> {

    public final PdfActivity activity;

    public PdfLoadTask(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // Runs on the background thread. The task returns null whether or not the load
            // succeeds.
            activity.pdfLoader.load(activity.documentId);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
