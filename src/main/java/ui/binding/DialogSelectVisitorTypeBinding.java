/*
 * Holds typed references to the visitor type dialog's views: a close button, two choice buttons
 * and their containers. The constructor stores them as given, and getRoot returns the frame layout
 * at the top of the dialog.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout dialog_select_visitor_type (written by hand in the form view binding generates). */
public final class DialogSelectVisitorTypeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageButton btnClose;
    public final Button btnFrequentVisitor;
    public final Button btnOneTimeInvite;
    public final LinearLayout dialogBg;
    public final LinearLayout selectionLayout;

    /**
     * Nothing is looked up here; each argument is stored unchanged, so the caller decides which
     * views the fields point at.
     */
    public DialogSelectVisitorTypeBinding(FrameLayout rootView, ImageButton btnClose, Button btnFrequentVisitor, Button btnOneTimeInvite, LinearLayout dialogBg, LinearLayout selectionLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnFrequentVisitor = btnFrequentVisitor;
        this.btnOneTimeInvite = btnOneTimeInvite;
        this.dialogBg = dialogBg;
        this.selectionLayout = selectionLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
