/*
 * Displays a PDF named by the "url" extra, either streamed from the server or saved to app storage
 * first and read from the file. onCreate chooses the path. eyeview 1 streams through PdfLoadTask.
 * Otherwise, with storage read permission granted, PdfDownloadTask fetches the file and then
 * PostDownloadTask and openPdf run, or openPdf alone runs if "isdownladed" is 1. Without the
 * permission a dialog is shown, and the answer returns to onRequestPermissionsResult under code
 * 1000. The progressDialog field is shared by every path: whatever shows it relies on a later
 * load-complete or task-end callback to dismiss it.
 */
package com.priririo.class10notes.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.class10notes.R;

import app.listeners.PdfCloseListener;
import app.listeners.PdfExitListener;
import app.listeners.PdfMusicButtonListener;
import app.listeners.PdfHomeClickListener;
import app.listeners.PdfPermissionListener;
import listeners.PostDownloadTask;
import state.MusicState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PdfActivity extends BaseActivity {

    public Animation slideAnimation;
    public ImageView homeButton, musicButton;
    public String fileUrl;
    public PDFView pdfView;
    public ProgressDialog progressDialog;
    /**
     * 1 means stream the document without saving it; the Bundle default of 0 selects the storage
     * path.
     */
    public int eyeView = 0;
    public String category;
    public InterstitialAd interstitialAd;
    /**
     * 1 means the file is already in storage and is opened without downloading.
     */
    public int isDownloaded;
    public Dialog dialog;
    public int documentId = 1;


    @Override
    public void onBackPressed() {
        exitWithSound();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        AdView mAdView = findViewById(R.id.ads);
        mAdView.loadAd(new AdRequest.Builder().build());
        loadAds();

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        category = getIntent().getExtras().getString("category");
        fileUrl = getIntent().getExtras().getString("url");
        // getInt returns 0 when the key is absent, so a missing extra leads to a download.
        isDownloaded =  getIntent().getExtras().getInt("isdownladed");
        documentId =  getIntent().getExtras().getInt("Id");
        eyeView = getIntent().getExtras().getInt("eyeview");

        homeButton = findViewById(R.id.btnBack);
        TextView titleView = findViewById(R.id.toolbar_title);
        musicButton = findViewById(R.id.btnTheme);

        titleView.setText(category);
        pdfView = findViewById(R.id.pdfView);

        if(!MusicState.muted){
            musicButton.setBackgroundResource(R.drawable.ic_music);
        }else{
            musicButton.setBackgroundResource(R.drawable.ic_music_off);
        }

        homeButton.setOnClickListener(new PdfHomeClickListener(this));

        musicButton.setOnClickListener(new PdfMusicButtonListener(this));

        if (eyeView == 1) {
            // The task starts before progressDialog is assigned; this still works because
            // onPostExecute runs on the main thread only after onCreate has returned.
            new PdfActivity.PdfLoadTask().execute(new String[]{"http://notes-server.example/pdf/" + fileUrl});
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        } else {
            // On versions before M the check short-circuits to false, so those devices always take
            // the dialog branch.
            boolean result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (result ) {
                if (isDownloaded != 1) {

                    progressDialog = new ProgressDialog(this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading Please Wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    // Slashes become underscores for a flat file name, e.g. "science/ch1.pdf" is
                    // saved as "science_ch1.pdf", the same name openPdf builds.
                    new PdfDownloadTask().execute(new String[]{"http://notes-server.example/pdf/" + fileUrl, fileUrl.replace("/", "_")});


                } else {
                    openPdf();
                }
            } else {
                // The dialog's buttons hand the decision to PdfPermissionListener and
                // PdfCloseListener, which receive the activity.
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.content_permission_dialog);

                Button ok = dialog.findViewById(R.id.btnLater);
                Button close = dialog.findViewById(R.id.btnLogin);
                TextView title = dialog.findViewById(R.id.title);

                title.setText("In order to save Content,Which you can read Offline When Internet is not connected Class10 Notes wants to use your Media Storage to save the file,Are you want to continue ?");

                ok.setOnClickListener(new PdfPermissionListener(this));
                close.setOnClickListener(new PdfCloseListener(this));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is acted on; any other code does nothing here.
        switch (requestCode) {

            case 1000: {
                // An empty grantResults array, as when the request is cancelled, is treated like a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (isDownloaded != 1) {

                        progressDialog = new ProgressDialog(this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Loading Please Wait...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        new PdfDownloadTask().execute(new String[]{"http://notes-server.example/pdf/" + fileUrl, fileUrl.replace("/", "_")});


                    } else {
                        openPdf();
                    }
                } else {
                    // On denial the user is pointed to the system settings, and the only button
                    // leads to PdfExitListener.
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.content_permission_dialog1);

                    Button ok = dialog.findViewById(R.id.btnOk);
                    TextView title = dialog.findViewById(R.id.title);
                    title.setText("Go to Settings --> Apps --> Class10 Notes--> Permissions --> Allowed Files Media to Share");
                    ok.setOnClickListener(new PdfExitListener(this));

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            }
        }
    }

    /**
     * Uses the app's external files directory when storage is mounted and internal files
     * otherwise; download and open both call it, so the file is only found if both resolve to the
     * same place.
     */
    public File getStorageDir(Context context) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return context.getExternalFilesDir(null);
        } else {
            return context.getFilesDir();
        }
    }

    public void loadAds() {
        MobileAds.initialize(PdfActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(PdfActivity.this, getResources().getString(R.string.app_open_ads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                PdfActivity.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new PdfFullScreenCallback(this));
            }
        });
    }

    /**
     * Replaces any showing progress dialog with a new one that the load-complete callback
     * dismisses; an exception while showing it is ignored so the document still loads.
     */
    public final void openPdf(){
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        } catch (Exception ignored) {

        }
        // Path is <storage dir>/Download/<url with "/" replaced by "_">, matching what
        // PdfDownloadTask writes.
        File file = new File(getStorageDir(getApplicationContext()).getAbsolutePath() + "/Download/" + fileUrl.replace("/", "_"));
        PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int pageCount) {
                progressDialog.dismiss();
            }
        });
        // password of the encrypted document
        configurator.password("<pdf-password>");
        configurator.load();
    }

    /**
     * With a loaded ad this only shows it; PdfFullScreenCallback clears the field and calls back
     * here, and the second call takes the else branch and finishes.
     */
    public void exitWithSound() {
        if (interstitialAd != null) {
            interstitialAd.show(PdfActivity.this);
        } else {
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.stay_still, R.anim.push_right_out);
        }
    }


    /**
     * Raw AsyncTask: execute receives one String[] whose first entry is the full URL, and the
     * result is an open stream or null.
     */
    public class PdfLoadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] args) {
            InputStream inputStream = null;
            try {
                // The String[] given to execute arrives as the varargs array itself, so the cast
                // holds.
                URL url = new URL(((String[]) args)[0]);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                // Any status other than 200, or an IOException, leaves the result null, which
                // onPostExecute reports as a connection problem.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException ignored) {
            }
            return inputStream;
        }

        @Override
        public void onPostExecute(Object inputStream) {
            if (inputStream == null) {
                progressDialog.dismiss();
                Toast.makeText(PdfActivity.this, "Please Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
                return;
            }
            // The stream is handed to the viewer, and LoadCompleteCallback dismisses the dialog
            // once it has loaded.
            PDFView.Configurator configurator = pdfView.fromStream((InputStream) inputStream);
            configurator.onLoad(new LoadCompleteCallback(this));
            // password of the encrypted document
            configurator.password("<pdf-password>");
            configurator.load();
        }
    }

    /**
     * Downloads args[0] into the Download folder under the name args[1], returning the File on
     * success and null on any failure.
     */
    public class PdfDownloadTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] args) {
            int count;
            String url = ((String[]) args)[0];
            String filename = ((String[]) args)[1];
            File storage = getStorageDir(getApplicationContext());
            File download = new File(storage.getAbsolutePath() + "/Download");
            // mkdir creates only the last folder; the storage directory above it comes from
            // getStorageDir.
            if (!download.exists()) {
                download.mkdir();
            }

            File file = new File(download, filename);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                URL connectUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) connectUrl.openConnection();
                connection.connect();

                InputStream input = connection.getInputStream();
                FileOutputStream fOutput = new FileOutputStream(file);
                // A 1 MiB buffer; the loop copies until read returns -1 at the end of the stream.
                byte data[] = new byte[1024 * 1024 * 1];
                while ((count = input.read(data)) > 0) {
                    fOutput.write(data, 0, count);
                }
                fOutput.close();
                input.close();
                // Only a complete copy reaches this return; every caught exception falls through
                // to return null.
                return file;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        public void onPostExecute(Object result) {
            // The dialog shown before the download is dismissed first; openPdf then shows its own.
            progressDialog.dismiss();
            // A failed download is neither marked nor opened.
            if (result == null) {
                Toast.makeText(PdfActivity.this, "Please Check Your Internet Connection ", Toast.LENGTH_SHORT).show();
                return;
            }
            // The download is recorded by PostDownloadTask before the saved file is opened.
            new PostDownloadTask(PdfActivity.this).execute();
            openPdf();

        }
    }

    /**
     * Leaves the screen once the interstitial ad is closed.
     */
    public class PdfFullScreenCallback extends FullScreenContentCallback {
        /**
         * The argument is not stored; the callback reaches the activity's fields as an inner
         * class.
         */
        public PdfFullScreenCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Nulling the field makes the following exitWithSound call finish the screen rather
            // than show the ad again.
            interstitialAd = null;
            exitWithSound();
        }
    }

    /**
     * The load listener of the streamed document: the progress dialog goes once it has loaded.
     */
    public class LoadCompleteCallback implements OnLoadCompleteListener {
        /**
         * The task argument is not stored.
         */
        public LoadCompleteCallback(PdfLoadTask task) {
        }

        @Override
        public void loadComplete(int pageCount) {
            progressDialog.dismiss();
        }
    }

    /**
     * One loader per activity, created with the instance.
     */
    public final PdfLoader pdfLoader = new PdfLoader();

    /**
     * Opens a downloaded document by its id, on the main thread, the way the screen does.
     */
    public class PdfLoader {
        /**
         * The id only updates documentId; openPdf still picks the file from fileUrl, and posting
         * to the UI thread lets callers on other threads use it.
         */
        public void load(int id) {
            documentId = id;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openPdf();
                }
            });
        }
    }
}
