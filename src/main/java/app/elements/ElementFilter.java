/*
 * Filters a CategoryAdapter's PageItem list by a case-insensitive title prefix, always scanning
 * the owner's displayItems and publishing the matches into its items before notifying it.
 */
package app.elements;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;

import data.PageItem;

public class ElementFilter extends Filter {

    public final CategoryAdapter owner;

    public ElementFilter(CategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence constraint) {
        String filterString = constraint.toString();
        FilterResults results = new FilterResults();

        // An empty query returns the displayItems list itself, not a copy, so items and
        // displayItems then share one list.
        if (TextUtils.isEmpty(filterString)) {
            results.values = owner.displayItems;
        } else {
            ArrayList<PageItem> filteredList = new ArrayList<>();

            for (PageItem item : owner.displayItems) {
                String name = item.title.toLowerCase();
                String filter = filterString.toLowerCase();

                // Prefix only: "ca" keeps "Carbon" but not "Oxycarbon".
                if (name.startsWith(filter)) {
                    filteredList.add(item);
                }
            }

            results.values = filteredList;
        }

        // This runs on a worker thread, so the adapter's list is left to publishResults.
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        owner.items = (ArrayList<PageItem>) results.values;
        owner.notifyDataSetChanged();
    }
}
