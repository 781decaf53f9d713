/*
 * Shows a fixed privacy policy: onCreate fills title views with hard-coded paragraphs and starts
 * loading an interstitial ad. The ad load callback, the back-press handler and the dismissal
 * callback all share the interstitialAd field. A back press shows the ad if one has loaded, and
 * the ad's dismissal then closes the screen. If no ad is ready, the screen closes at once with a
 * click sound and a slide transition.
 */
package com.priririo.class10notes.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.priririo.class10notes.R;

public class PrivacyActivity extends BaseActivity {
    /**
     * Holds a loaded ad that has not been shown yet. It stays null until the load callback
     * succeeds, is set back to null if loading fails, and is cleared again when the shown ad is
     * dismissed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The first back press after a successful load only shows the ad and does not finish here.
        // Closing happens later in InterstitialCallback.onAdDismissedFullScreenContent, so that
        // path skips the click sound and the slide animation.
        if (interstitialAd != null) {
            interstitialAd.show(PrivacyActivity.this);
        } else {
            // This fallback runs whenever no ad is held: before loading finishes, after a failed
            // load, or after the ad was cleared.
            playSound("click.mp3");
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);
        // Loading starts before the action bar and text are set up. Because it is asynchronous,
        // the policy text is shown right away, and the field fills in later.
        loadInterstitialAd();


        // The second argument is the mask, so only the show-home bit is switched on and the other
        // display option bits keep their current values.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        // The title goes through Html.fromHtml so the font tag can color the text, which a plain
        // string title could not do.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Privacy Policy </font>"));

        TextView one_title = (TextView) findViewById(R.id.first_title);
        TextView two_title = (TextView) findViewById(R.id.second_title);
        TextView three_title = (TextView) findViewById(R.id.third_title);
        TextView four_title = (TextView) findViewById(R.id.fourth_title);
        TextView five_title = (TextView) findViewById(R.id.fifth_title);
        TextView six_Title = (TextView) findViewById(R.id.sixth_title);
        TextView seven_title = (TextView) findViewById(R.id.seventh_title);
        TextView eight_Title = (TextView) findViewById(R.id.eightth_title);
        TextView nineth_title = (TextView) findViewById(R.id.nine_Title);
        TextView tenth_Title = (TextView) findViewById(R.id.tenth_title);
        TextView egihth_Title = (TextView) findViewById(R.id.eleventh_title);

        // Each title view gets one fixed paragraph straight from code, not from string resources.
        // Any edit to the policy therefore means editing these literals.
        one_title.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n" +
                "\n" +
                "Developer is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n" +
                "\n" +
                "There is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n" +
                "\n" +
                "Developer is not responsible at all for any kind of damage or anything loss.\n" +
                "\n" +
                "The app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");

        two_title.setText("You may opt out of any future contacts from us at any time, contacting us on by email at support@mail.example By contacting us via support@mail.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");

        three_title.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");

        four_title.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");

        five_title.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");

        six_Title.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");

        seven_title.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");

        eight_Title.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");

        tenth_Title.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at support@mail.example");

        egihth_Title.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : support@mail.example.");


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the action bar's home/up item is handled here. It closes the screen directly,
            // without the ad, the sound or the slide transition used by onBackPressed. Any other
            // item goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadInterstitialAd() {
        // The initialization listener does nothing. The ad request below is built and sent right
        // after this call, without waiting for initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the interstitial_2days string resource. The result reaches one
        // of the two callbacks below, and the field they write is what onBackPressed reads.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_2days),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        // The dismissal callback is attached as soon as the ad arrives, so that
                        // closing the ad after onBackPressed shows it also finishes the activity.
                        interstitialAd = ads;
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Keeping the field null on failure makes back presses use the normal exit
                        // path instead of calling show on a missing ad.
                        interstitialAd = null;
                    }
                }
        );
    }

    /**
     * Closes the screen once the interstitial ad is closed.
     */
    public class InterstitialCallback extends FullScreenContentCallback {
        public InterstitialCallback(InterstitialAdLoadCallback loadCallback) {
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // The reference is cleared before finishing, so the ad that was already shown is never
            // offered to onBackPressed again.
            interstitialAd = null;
            finish();
        }
    }
}
