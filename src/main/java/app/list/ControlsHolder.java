/*
 * Wires the screen's root view so that a click on it toggles the header and footer. The toggling
 * itself is done by VisibilityToggleListener.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tikneek.holyquran.R;

/**
 * Holder of the screen's controls. A click on the screen hides or shows its header and footer.
 */
public class ControlsHolder extends EmptyHolder {
    public ControlsHolder(@NonNull View itemView) {
        super(itemView);
        LinearLayout header = itemView.findViewById(R.id.header);
        LinearLayout footer = itemView.findViewById(R.id.footer);
        // The root view holds the listener, and the listener holds header and footer, so
        // MainActivity can drop this holder after building it.
        itemView.setOnClickListener(new VisibilityToggleListener(this, header, footer));
    }
}
