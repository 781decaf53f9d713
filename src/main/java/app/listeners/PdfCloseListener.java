/*
 * On click, dismisses the PDF activity's dialog and then finishes the activity, closing the PDF
 * screen.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PdfActivity;

public class PdfCloseListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfCloseListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
