/*
 * Leaves the screen the way the back key does when a row's icon is clicked, using the adapter's
 * context.
 */
package app.list;

import android.app.Activity;
import android.view.View;

/**
 * Click handler for a row's icon. It leaves the screen as the back key does.
 */
public class BackHandler implements View.OnClickListener {
    public final QuranAdapter adapter;
    public final AyahHolder holder;

    public BackHandler(QuranAdapter adapter, AyahHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((Activity) adapter.context).onBackPressed();
    }
}
