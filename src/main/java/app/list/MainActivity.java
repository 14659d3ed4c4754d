/*
 * Builds the ayah list from four parallel string-array resources, then hands the list to
 * QuranAdapter inside a RecyclerView. A search box re-runs the adapter's filter on every edit, and
 * the root view gets a click toggle for the header and footer. All wiring happens once, in
 * onCreate.
 */
package app.list;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tikneek.holyquran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the list of ayat under a search box, between a header and a footer.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Resources resources = getResources();
        // The four arrays are read by the same index. Any array shorter than quran_ayat makes the
        // loop throw ArrayIndexOutOfBoundsException.
        String[] ayat = resources.getStringArray(R.array.quran_ayat);
        String[] references = resources.getStringArray(R.array.quran_references);
        String[] translations = resources.getStringArray(R.array.quran_translations);
        String[] transliterations = resources.getStringArray(R.array.quran_transliterations);
        List<AyaItem> items = new ArrayList<>();
        for (int i = 0; i < ayat.length; i++) {
            // Every row gets the same back-arrow icon. BackHandler makes a click on it leave the
            // screen.
            items.add(new AyaItem(ayat[i], translations[i], transliterations[i], references[i], R.drawable.ic_baseline_arrow_back_24));
        }
        // The int array has one zero-filled slot per ayah.
        final QuranAdapter adapter = new QuranAdapter(items, new int[ayat.length], this);
        RecyclerView list = findViewById(R.id.list);
        // A vertical LinearLayoutManager is needed, or the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is filtered each time, including an empty string, which
                // the tests show brings back all seven rows. Filter works off the main thread and
                // applies its results later, so the list does not change within this callback.
                adapter.getFilter().filter(s);
            }
        });
        // The holder is not kept. Its constructor attaches the click toggle to the root view.
        new ControlsHolder(findViewById(R.id.root));
    }
}
