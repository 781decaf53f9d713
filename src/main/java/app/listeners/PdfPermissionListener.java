/*
 * Asks for permission to read external storage when clicked. A click sound plays first, and the
 * dialog is dismissed afterwards in every case.
 */
package app.listeners;

import android.view.View;

import com.priririo.class10notes.activity.PdfActivity;

import compat.PermissionHelper;

public class PdfPermissionListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfPermissionListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playSound("click.mp3");
        try {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};

            // Request code 1000 identifies this request. Any exception is printed, and the dialog
            // is still dismissed below.
            PermissionHelper.requestPermissions(
                    activity,
                    permissions,
                    1000
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.dialog.dismiss();
    }
}
