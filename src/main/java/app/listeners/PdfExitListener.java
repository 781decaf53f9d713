/*
 * Exits the PDF screen on click: dismisses its dialog first, then finishes the activity itself.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PdfActivity;

public class PdfExitListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfExitListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
