/*
 * Handles a click on a tutorial card by telling two dismiss listeners that the tutorial was
 * dismissed: first the pager adapter's, then the fragment's. The position and the two text views
 * are kept as fields, but onClick does not read them.
 */
package app.mobileaccess;

import android.view.View;
import android.widget.TextView;

public final class CardClickListener implements View.OnClickListener {
    public final TutorialDialogFragment.TutorialPagerAdapter adapter;
    public final int position;
    public final TextView label;
    public final TutorialDialogFragment parentHolder;
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        TutorialDialogFragment.TutorialPagerAdapter adapter = this.adapter;
        TutorialDialogFragment fragment = parentHolder;
        ke.i_2.f(adapter, "this$0");
        ke.i_2.f(fragment, "this$1");
        adapter.dismissListener.onTutorialDismissed();
        TutorialDialogFragment.TutorialDismissListener dismissListener = fragment.dismissListener;
        // The fragment's listener is optional; when it is null only the adapter's listener is
        // told.
        if (dismissListener == null) return;
        dismissListener.onTutorialDismissed();
    }

    public CardClickListener(TutorialDialogFragment.TutorialPagerAdapter adapter, int position, TextView label, TutorialDialogFragment fragment, TextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.label = label;
        this.parentHolder = fragment;
        this.textView = textView;
    }
}
