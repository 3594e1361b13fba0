/*
 * Holds the root and five child views of one item_invoice row, passed directly to the public
 * constructor. There is no inflate or bind here, so the caller must find all the views and pass
 * them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_invoice (written by hand in the form view binding generates). */
public final class InvoiceItemBinding implements ViewBinding {
    /**
     * The row's outer LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton btnDetails;
    public final View line;
    public final TextView tvAmount;
    public final TextView tvDueDate;
    public final TextView tvType;

    public InvoiceItemBinding(LinearLayout rootView, ImageButton btnDetails, View line, TextView tvAmount, TextView tvDueDate, TextView tvType) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.line = line;
        this.tvAmount = tvAmount;
        this.tvDueDate = tvDueDate;
        this.tvType = tvType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
