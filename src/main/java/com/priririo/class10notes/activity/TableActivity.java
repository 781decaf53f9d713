/*
 * Shows the periodic table layout and closes with a slide transition when TableBackClickListener,
 * which is given this activity, calls closeActivity.
 */
package com.priririo.class10notes.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.priririo.class10notes.R;

import app.listeners.TableBackClickListener;

/**
 * The periodic table as one picture, with a back control.
 */
public class TableActivity extends BaseActivity {
    public View backButton;
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new TableBackClickListener(this));
    }

    /**
     * Closes with the same slide-out pair used by StoryActivity.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
