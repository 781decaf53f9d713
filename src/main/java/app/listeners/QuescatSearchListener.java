/*
 * Refilters the activity's element list whenever the search text changes or is submitted. Each
 * call builds a new filter around the activity's shared adapter.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.priririo.class10notes.activity.QuescatActivity;

import app.elements.ElementFilter;

/**
 * Filters the element list by the typed prefix as the query changes.
 */
public class QuescatSearchListener implements SearchView.OnQueryTextListener {
    public final QuescatActivity activity;

    public QuescatSearchListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        new ElementFilter(activity.adapter).filter(query);
        // Returning false leaves the SearchView free to run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        new ElementFilter(activity.adapter).filter(newText);
        return false;
    }
}
