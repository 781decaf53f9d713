/*
 * Builds the subject list for short notes at run time. It reads every item of the "Short Notes"
 * category, collects the distinct subjects and inflates one tile per subject. Each tile opens
 * QuescatActivity with the page name, the subject and the category as extras.
 */
package com.priririo.class10notes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priririo.class10notes.R;

import java.util.LinkedHashSet;
import java.util.Set;

import app.listeners.ShortnotesBackClickListener;
import data.PageItem;

/**
 * One tile per subject that has short notes; a tile opens that subject's documents.
 */
public class ShortnotesActivity extends BaseActivity {
    /**
     * Used both as the database query key and as the category extra passed on.
     */
    public static final String CATEGORY = "Short Notes";
    public ImageView backButton;
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortnotes);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        backButton = findViewById(R.id.btnBack);
        backButton.setOnClickListener(new ShortnotesBackClickListener(this));

        // A LinkedHashSet drops repeated subjects but keeps the order in which the query first
        // returned them.
        Set<String> subjects = new LinkedHashSet<>();
        for (PageItem item : database.getItemsByCategory(CATEGORY)) subjects.add(item.subject);
        LinearLayout tiles = findViewById(R.id.tiles);
        // final so that the click listener below can capture this tile's subject.
        for (final String subject : subjects) {
            // Inflated without attaching, so that the text and listener are set before the addView
            // call at the end.
            TextView tile = (TextView) getLayoutInflater().inflate(R.layout.item_tile, tiles, false);
            tile.setText(subject);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSound("click.mp3");
                    v.startAnimation(clickAnimation);
                    Intent intent = new Intent(ShortnotesActivity.this, QuescatActivity.class);
                    // Tells the next screen which list to build.
                    intent.putExtra("pagename", "shortnotescategory");
                    intent.putExtra("subjects", subject);
                    intent.putExtra("category", CATEGORY);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
            tiles.addView(tile);
        }
    }
}
