/*
 * Drives the logo screen's progress bar from a background thread. Every 30 ms it raises the
 * activity's shared progress counter by one and posts the new value to the activity's handler,
 * which updates the bar on the handler's thread. When an update sees 100, it opens the start
 * screen and then closes the logo screen. The start screen gets the fetched word and definition if
 * the load task has finished, or a built-in word and definition if it has not.
 */
package app.listeners;

import android.content.Intent;
import android.widget.ProgressBar;

import com.priririo.class10notes.activity.LogoActivity;
import com.priririo.class10notes.activity.StartActivity;
import com.priririo.class10notes.R;

public class LogoProgressRunnable implements Runnable {
    public final LogoActivity logoActivity;
    public final ProgressBar progressBar;

    public LogoProgressRunnable(LogoActivity logoActivity, ProgressBar progressBar) {
        this.logoActivity = logoActivity;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // If progress starts at 0, the loop runs 100 times, about three seconds at 30 ms per step.
        while (logoActivity.progress < 100) {
            logoActivity.progress++;
            logoActivity.handler.post(new Runnable() {
                public void run() {
                    progressBar.setProgress(logoActivity.progress);
                    // Each posted update reads progress when it runs, and only the first update that
                    // sees 100 opens the start screen.
                    if (logoActivity.progress == 100 && !logoActivity.isFinishing()) {
                        Intent intent = new Intent(logoActivity.getBaseContext(), StartActivity.class);
                        if (logoActivity.dataLoaded) {
                            intent.putExtra("word", logoActivity.word);
                            intent.putExtra("definition", logoActivity.definition);
                        } else {
                            intent.putExtra("word", "Biogeography");
                            intent.putExtra("definition", "The study of the distribution of species and ecosystems in geographic space and through geological time. Organisms and biological communities often vary in a regular fashion along geographic gradients of latitude, elevation, isolation and habitat area.");
                        }
                        logoActivity.startActivity(intent);
                        logoActivity.finish();
                        // This must follow startActivity and finish directly to replace the
                        // default transition.
                        logoActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interruption only cuts that pause short, and the loop keeps counting.
                e.printStackTrace();
            }
        }
    }
}
