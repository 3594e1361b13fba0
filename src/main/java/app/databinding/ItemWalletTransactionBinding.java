/*
 * Holds the root and five child views of one item_wallet_transaction row: a details button and the
 * amount, date, description and status text views. Unlike ItemTransactionBinding it has no line
 * field. All views are passed through the public constructor, since there is no inflate or bind.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_wallet_transaction (written by hand in the form view binding generates). */
public final class ItemWalletTransactionBinding implements ViewBinding {
    /**
     * The row's outer LinearLayout, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageButton btnDetails;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvDesc;
    public final TextView tvStatus;

    public ItemWalletTransactionBinding(LinearLayout rootView, ImageButton btnDetails, TextView tvAmount, TextView tvDate, TextView tvDesc, TextView tvStatus) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
