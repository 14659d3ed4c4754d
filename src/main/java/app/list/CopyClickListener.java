/*
 * Copies a row's ayah and its reference to the system clipboard and confirms with a short toast.
 * It needs the adapter only for a Context.
 */
package app.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Click handler for a row's copy button. It puts the ayah and its reference on the clipboard.
 */
public class CopyClickListener implements View.OnClickListener {
    public final QuranAdapter adapter;
    public final AyahHolder holder;

    public CopyClickListener(QuranAdapter adapter, AyahHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads the text the views show now rather than the item data, so after the list is
        // filtered or rebound it copies whatever the row currently displays. For row 1 this gives
        // the ayah, a newline, then "1:2".
        String text = holder.arabicView.getText() + "\n" + holder.referenceView.getText();
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "ayah" is only the clip's label. A new clip replaces the previous one.
        clipboard.setPrimaryClip(ClipData.newPlainText("ayah", text));
        Toast.makeText(adapter.context, "تم النسخ", Toast.LENGTH_SHORT).show();
    }
}
