package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.priririo.class10notes.activity.QuescatActivity;

/**
 * Declares nothing beyond the constructor and only holds the activity.
 */
public class QuescatSearchListener implements SearchView.l_2 {
    public final QuescatActivity activity;

    public QuescatSearchListener(QuescatActivity activity) {
        this.activity = activity;
    }
}
