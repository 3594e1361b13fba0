package listener;

import android.view.View;

import app.adapters2.QuickActionAdapter;

/** Taps on a quick-action row's add/remove button and touches on its drag handle. */
public interface QuickActionCallback {

    void onClick(View view, Object objects, int position);

    void onTouch(QuickActionAdapter.QuickActionViewHolder viewHolder);
}
