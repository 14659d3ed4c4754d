/*
 * Toggles a header and a footer layout together between visible and invisible on each click.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;

public class VisibilityToggleListener implements View.OnClickListener {
     public final LinearLayout headerLayout;
     public final LinearLayout footerLayout;
    public VisibilityToggleListener(ControlsHolder holder, LinearLayout headerLayout, LinearLayout footerLayout) {
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public void onClick(View v) {
        // The header alone decides the new state; a footer that differed is brought into step with
        // it.
        boolean isCollapsed = headerLayout.getVisibility() == View.INVISIBLE;
        // Any state other than INVISIBLE, including GONE, counts as shown, so the click hides
        // both; INVISIBLE keeps their layout space.
        int newVisibility = isCollapsed ? View.VISIBLE : View.INVISIBLE;
        headerLayout.setVisibility(newVisibility);
       footerLayout.setVisibility(newVisibility);
    }
}
