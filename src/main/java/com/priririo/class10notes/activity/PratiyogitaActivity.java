/*
 * Menu for the section named by the "pagename" extra, offering Chemistry, Physics and Biology
 * cards that open the next screen with the card's subject as "category". The cards and banner are
 * sized from the screen width. bindSubjectClick gives each card a handler that plays a click,
 * clears the animations, slides the tapped card and starts QuescatActivity for "Practicals" or
 * "Science", or PagerActivity for any other name.
 */
package com.priririo.class10notes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.priririo.class10notes.R;

import app.listeners.PratiyogitaExitListener;

public class PratiyogitaActivity extends BaseActivity {

    public Animation slideAnimation;
    public String pageName;
    public TextView titleView, chemistryView, physicsView, biologyView;
    public ImageView bannerView, backButton;

    /**
     * Leaves with the same click sound and slide-out as the other screens' exits.
     */
    @Override
    public void onBackPressed() {
        playSound("click.mp3");
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pratiyogita);
        AdView mAdView = findViewById(R.id.ads);
        mAdView.loadAd(new AdRequest.Builder().build());

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        // Required: it is shown as the title and compared in every click handler.
        pageName = getIntent().getExtras().getString("pagename");

        titleView = findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.btnBack);
        chemistryView = findViewById(R.id.textChem1);
        physicsView = findViewById(R.id.textPhy1);
        biologyView = findViewById(R.id.textBio1);
        bannerView = findViewById(R.id.imageView6);

        setViewSize(chemistryView);
        setViewSize(physicsView);
        setViewSize(biologyView);

        titleView.setText(pageName);

        bindSubjectClick("Chemistry", chemistryView);
        bindSubjectClick("Physics", physicsView);
        bindSubjectClick("Biology", biologyView);

        // Set Banner
        bannerView.getLayoutParams().height = getScreenSize().x / 2;
        // The banner spans the full width and is half as tall, e.g. 1080 x 540 on a
        // 1080-pixel-wide screen.
        bannerView.getLayoutParams().width = getScreenSize().x;
        bannerView.requestLayout();

        backButton.setOnClickListener(new PratiyogitaExitListener(this));

    }

    /**
     * Cards are five sixths of the width and a third of it high; with x = 1080 that is 5400 / 6 =
     * 900 wide and 360 high, the multiply coming first.
     */
    public void setViewSize(View v) {
        v.getLayoutParams().width = getScreenSize().x * 5 / 6;
        v.getLayoutParams().height = getScreenSize().x / 3;
        v.requestLayout();
    }

    /**
     * Each call captures its own category string, so every card launches the next screen with its
     * own subject.
     */
    public void bindSubjectClick(String category, View subjectView) {
        subjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* Button Sounds */
                playSound("click.mp3");

                // Clear Animations
                chemistryView.clearAnimation();
                physicsView.clearAnimation();
                biologyView.clearAnimation();
                backButton.clearAnimation();

                // The slide starts just before the next activity launches, so it plays during the
                // transition.
                subjectView.startAnimation(slideAnimation);

                Intent intent;
                // Exact, case-sensitive match decides the destination screen.
                if (pageName.equals("Practicals")||pageName.equals("Science")) {
                    intent = new Intent(PratiyogitaActivity.this, QuescatActivity.class);
                } else {
                    intent = new Intent(PratiyogitaActivity.this, PagerActivity.class);
                }

                // "subjects" and "pagename" both carry the section name, and "category" carries
                // the tapped subject.
                intent.putExtra("subjects", pageName);
                intent.putExtra("pagename", pageName);
                intent.putExtra("category", category);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

}
