/*
 * Feeds ayah rows to a RecyclerView and supports text search. It keeps the full list, and the
 * filter replaces the visible list, which sets the item count and binding. Each bind fills an
 * AyahHolder from the visible item and attaches fresh click listeners. The play listener shares
 * the static player and writes selectedAyah.
 */
package app.list;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tikneek.holyquran.R;

import java.util.ArrayList;
import java.util.List;

public class QuranAdapter extends RecyclerView.Adapter<EmptyHolder> implements Filterable {
    public Context context;
    public List<AyaItem> visibleItems = new ArrayList<>();
    public List<AyaItem> allItems = new ArrayList<>();
    /**
     * One view type per adapter position, read directly by getItemViewType; a position past its
     * end throws.
     */
    public int[] itemTypes;
    /**
     * Static, so one player is shared by every row and every adapter instance.
     */
    public static MediaPlayer player;

    public QuranAdapter(List<AyaItem> items, @NonNull int[] types, Context context) {
        // Both fields start as the same list object; only AyahFilter later points visibleItems at
        // a different list.
        visibleItems = items;
        this.allItems = items;
        this.context = context;
        this.itemTypes = types;
    }
    /**
     * Index into the quran_ayat string array, set by PlayPauseListener and used to pick the
     * recording.
     */
    public int selectedAyah;

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
    }

    @Override
    public EmptyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 creates a holder; every other type returns null.
        switch (viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.quran_save_layout, parent, false);
                return new AyahHolder(view);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(EmptyHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                // Read on every bind, so a changed preference applies as rows are rebound; the
                // default is 18, given to setTextSize in sp.
                int textSize = context.getSharedPreferences("size", Context.MODE_PRIVATE).getInt("textSize", 18);
                AyahHolder ayahHolder = (AyahHolder) holder;
                ayahHolder.arabicView.setText(visibleItems.get(position).arabic);
                ayahHolder.referenceView.setText(visibleItems.get(position).reference);
                ayahHolder.translationView.setText(visibleItems.get(position).translation);
                ayahHolder.transliterationView.setText(visibleItems.get(position).transliteration);
                ayahHolder.iconView.setImageResource(visibleItems.get(position).iconResId);
                ayahHolder.arabicView.setTextSize(textSize);
                ayahHolder.referenceView.setTextSize(textSize);
                // New listeners are attached on each bind, replacing those left on a recycled
                // holder from its earlier item.
                ayahHolder.controlsView.setOnClickListener(new CopyClickListener(this, ayahHolder));
                ayahHolder.iconView.setOnClickListener(new BackHandler(this, ayahHolder));
                ayahHolder.playButton.setOnClickListener(new PlayPauseListener(this, ayahHolder));
                break;
        }
    }
    @Override
    public int getItemViewType(int position) {
        //_>هنا بجيب نوع الفيوهولدر اللي المفروض يظهر كان ايه
        return itemTypes[position];
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter, which works directly on this adapter's lists.
        return new AyahFilter(this);
    }
}
