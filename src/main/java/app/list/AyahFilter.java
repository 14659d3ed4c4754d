/*
 * Filters the adapter's ayah list by a search string. Matching runs in performFiltering.
 * publishResults then swaps the adapter's visible list and refreshes the view.
 */
package app.list;

import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class AyahFilter extends Filter{
   public final QuranAdapter adapter;
    public AyahFilter(QuranAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence str) {
        String searchString = str.toString();
        List<AyaItem> visibleAyat;
        // An empty query returns the adapter's full list object itself, not a copy.
        if (!searchString.isEmpty()) {
            visibleAyat = new ArrayList<>();
            for (AyaItem item : adapter.allItems) {
                // Strip diacritics before matching
                String normalizedArabic = Normalizer.normalize(item.arabic, Normalizer.Form.NFKD);
                normalizedArabic = normalizedArabic.replaceAll("\\p{M}+", "");
                if (normalizedArabic.contains(searchString)) {
                    visibleAyat.add(item);
                }
            }
        } else {
            visibleAyat = adapter.allItems;
        }
        FilterResults results = new FilterResults();
        results.values = visibleAyat;
        return results;
    }

    @Override
    public void publishResults(CharSequence str, FilterResults results) {
        // The values were set as a List of AyaItem in performFiltering, so this unchecked cast
        // holds.
        adapter.visibleItems = (List<AyaItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
