/*
 * Looks up the views of one ayah row once, so that QuranAdapter and the click listeners can reach
 * them without searching the row's views again. Each listener takes the holder and reads or binds
 * these fields.
 */
package app.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tikneek.holyquran.R;

/**
 * Holder of one ayah row, with the views that QuranAdapter binds.
 */
public class AyahHolder extends EmptyHolder {
    public final TextView arabicView;
    public final TextView referenceView;
    public final TextView translationView;
    public final TextView transliterationView;
    public final ImageView iconView;
    /**
     * In MainActivityTest, a click on this view copies the row's ayah.
     */
    public final View controlsView;
    public final ImageButton playButton;

    /**
     * findViewById gives null for an id the row layout lacks, so each layout given to this holder
     * must define all seven ids.
     */
    public AyahHolder(@NonNull View itemView) {
        super(itemView);
        arabicView = itemView.findViewById(R.id.arabic);
        referenceView = itemView.findViewById(R.id.reference);
        translationView = itemView.findViewById(R.id.translation);
        transliterationView = itemView.findViewById(R.id.transliteration);
        iconView = itemView.findViewById(R.id.icon);
        controlsView = itemView.findViewById(R.id.controls);
        playButton = itemView.findViewById(R.id.play);
    }
}
