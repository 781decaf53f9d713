/*
 * Fetches a word and its definition off the main thread for the logo screen. It stores them on the
 * activity and then raises the loaded flag that the progress runnable checks.
 */
package app.listeners;

import android.os.AsyncTask;

import com.priririo.class10notes.activity.LogoActivity;

public class LogoLoadTask extends AsyncTask<Void, Void, Void> {
    public final LogoActivity activity;

    public LogoLoadTask(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            String[] wordAndDefinition = activity.repository.fetchWordAndDefinition();
            // Index 0 holds the word and index 1 the definition.
            activity.word = wordAndDefinition[0];
            activity.definition = wordAndDefinition[1];
        } catch (Exception e) {
            // ignored: a failed fetch leaves the fields as they were
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs on the main thread after doInBackground returns.
        activity.dataLoaded = true;
    }
}
