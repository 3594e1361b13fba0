package listener;

import android.view.View;

/**
 * Hands a tap on a list row to its screen: the tapped view, the row's item and its position.
 * Rows that have no view at hand, and rows that call onClick, end up in onItemClick too.
 */
public interface ItemClickListener {

    void onItemClick(View view, Object objects, int position);

    default void onItemClick(Object objects, int position) {
        onItemClick(null, objects, position);
    }

    default void onClick(View view, Object objects, int position) {
        onItemClick(view, objects, position);
    }
}
