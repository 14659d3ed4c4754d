/*
 * Starts MainActivity under Robolectric and checks the screen through its views: the seven rows
 * and their fields, text size from preferences, search, copy, the back icon, and the header and
 * footer toggle. The static helpers are shared with PlaybackTest.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tikneek.holyquran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static AyahHolder row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // would make callers throw NullPointerException.
        return (AyahHolder) list.findViewHolderForAdapterPosition(position);
    }

    static int rowCount(MainActivity activity) {
        // Counts laid-out child views, not adapter items, so it measures what a search leaves on
        // screen.
        return ((RecyclerView) activity.findViewById(R.id.list)).getChildCount();
    }

    static void search(MainActivity activity, String query) {
        ((EditText) activity.findViewById(R.id.search)).setText(query);
        // The filter runs on a background looper and publishes on the main one. Both are idled so
        // that the new rows are laid out before the test asserts.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsEveryAyahWithItsFields() {
        MainActivity activity = start();
        assertEquals(7, rowCount(activity));
        String[] ayat = activity.getResources().getStringArray(R.array.quran_ayat);
        String[] translations = activity.getResources().getStringArray(R.array.quran_translations);
        String[] transliterations = activity.getResources().getStringArray(R.array.quran_transliterations);
        for (int i = 0; i < 7; i++) {
            AyahHolder row = row(activity, i);
            assertEquals(ayat[i], row.arabicView.getText().toString());
            // References are expected as "1:" plus the 1-based position, from 1:1 to 1:7.
            assertEquals("1:" + (i + 1), row.referenceView.getText().toString());
            assertEquals(translations[i], row.translationView.getText().toString());
            assertEquals(transliterations[i], row.transliterationView.getText().toString());
            assertEquals(R.drawable.ic_baseline_arrow_back_24, shadowOf(row.iconView.getDrawable()).getCreatedFromResId());
            // With no stored textSize preference, both views use a size of 18.
            assertEquals(18f, row.arabicView.getTextSize(), 0.01f);
            assertEquals(18f, row.referenceView.getTextSize(), 0.01f);
        }
    }

    @Test
    public void textSizeFollowsPreference() {
        // The preference is committed before the activity starts, so rows bound at startup already
        // pick up 30.
        RuntimeEnvironment.getApplication().getSharedPreferences("size", 0).edit().putInt("textSize", 30).commit();
        AyahHolder row = row(start(), 0);
        assertEquals(30f, row.arabicView.getTextSize(), 0.01f);
        assertEquals(30f, row.referenceView.getTextSize(), 0.01f);
    }

    @Test
    public void searchIgnoresMarksInTheAyatButNotInTheQuery() {
        MainActivity activity = start();
        QuranAdapter adapter = (QuranAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        // Calling performFiltering alone leaves the item count at 7, which shows that the adapter
        // changes only when results are published.
        new AyahFilter(adapter).performFiltering("الرحيم");
        assertEquals(7, adapter.getItemCount());
        search(activity, "الرحيم");
        // A query without marks matches the marked text of ayat 1:1 and 1:3 and nothing else.
        assertEquals(2, rowCount(activity));
        assertEquals("1:1", row(activity, 0).referenceView.getText().toString());
        assertEquals("1:3", row(activity, 1).referenceView.getText().toString());
        search(activity, "");
        assertEquals(7, rowCount(activity));
        // A query that carries marks matches no row, so marks are stripped from the ayat but not
        // from the query.
        search(activity, "الرَّحِيمِ");
        assertEquals(0, rowCount(activity));
    }

    @Test
    public void copyPutsTheRowsAyahAndReferenceOnTheClipboard() {
        MainActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String[] ayat = activity.getResources().getStringArray(R.array.quran_ayat);
        // Row 1's copy gives ayat[1], a newline and "1:2". The copy of row 4 then replaces that
        // clip.
        row(activity, 1).controlsView.performClick();
        assertEquals(ayat[1] + "\n1:2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم النسخ", ShadowToast.getTextOfLatestToast());
        row(activity, 4).controlsView.performClick();
        assertEquals(ayat[4] + "\n1:5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void iconGoesBack() {
        MainActivity activity = start();
        row(activity, 0).iconView.performClick();
        // The back press finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickOnTheScreenHidesAndShowsHeaderAndFooter() {
        MainActivity activity = start();
        View root = activity.findViewById(R.id.root);
        // The first click hides both bars as INVISIBLE, and the second click shows them again.
        root.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.header).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.footer).getVisibility());
        root.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer).getVisibility());
    }
}
