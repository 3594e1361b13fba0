/*
 * Holds the root and two text views of one item_invoice_transaction row. They are supplied through
 * the public constructor, since this class has no inflate or bind.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_invoice_transaction (written by hand in the form view binding generates). */
public final class ItemInvoiceTransactionBinding implements ViewBinding {
    /**
     * The row's outer LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView btnViewTransaction;
    public final TextView tvTransactionId;

    public ItemInvoiceTransactionBinding(LinearLayout rootView, TextView btnViewTransaction, TextView tvTransactionId) {
        this.rootView = rootView;
        this.btnViewTransaction = btnViewTransaction;
        this.tvTransactionId = tvTransactionId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
