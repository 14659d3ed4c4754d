/*
 * Bare RecyclerView holder used as the adapter's common holder type.
 */
package app.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyHolder extends RecyclerView.ViewHolder {
       public EmptyHolder(@NonNull  View itemView) {
        super(itemView);
    }
}
