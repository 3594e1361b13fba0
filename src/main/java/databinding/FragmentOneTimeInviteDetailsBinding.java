/*
 * Groups eighteen views of the fragment_one_time_invite_details layout under a SwipeRefreshLayout
 * root so a screen can reach them as public final fields. It does no lookups of its own. Whoever
 * calls the public constructor must already have found each view, and the constructor stores
 * whatever it is given without checking for null.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.jalletia.resi_common.ui.custom.MaxHeightRecyclerView;
import com.jalletia.sphlib.view.CustomAspectImageView;

/** View binding of layout fragment_one_time_invite_details (written by hand in the form view binding generates). */
public final class FragmentOneTimeInviteDetailsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It is a separate field from swipeRefresh, and the
     * constructor does not require the two to be the same view.
     */
    private final SwipeRefreshLayout rootView;
    public final Button btnCancelInvite;
    public final Button btnShareInvite;
    public final CustomAspectImageView imgPhoto;
    public final LinearLayout layoutRegisteredGuests;
    public final MaxHeightRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvDescription;
    public final TextView tvDescriptionTitle;
    public final TextView tvEventTitle;
    public final TextView tvHostName;
    public final TextView tvInviteDate;
    public final TextView tvInviteTitle;
    public final TextView tvMobileNo;
    public final TextView tvNoGuests;
    public final TextView tvShare;
    public final TextView tvStartTime;
    public final TextView tvTimezone;
    public final TextView tvVenue;

    /**
     * Argument order must match the parameter list exactly. Many parameters share the TextView
     * type, so swapping two of them still compiles but puts the wrong view in a field.
     */
    public FragmentOneTimeInviteDetailsBinding(SwipeRefreshLayout rootView, Button btnCancelInvite, Button btnShareInvite, CustomAspectImageView imgPhoto, LinearLayout layoutRegisteredGuests, MaxHeightRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tvDescription, TextView tvDescriptionTitle, TextView tvEventTitle, TextView tvHostName, TextView tvInviteDate, TextView tvInviteTitle, TextView tvMobileNo, TextView tvNoGuests, TextView tvShare, TextView tvStartTime, TextView tvTimezone, TextView tvVenue) {
        this.rootView = rootView;
        this.btnCancelInvite = btnCancelInvite;
        this.btnShareInvite = btnShareInvite;
        this.imgPhoto = imgPhoto;
        this.layoutRegisteredGuests = layoutRegisteredGuests;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvDescription = tvDescription;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvEventTitle = tvEventTitle;
        this.tvHostName = tvHostName;
        this.tvInviteDate = tvInviteDate;
        this.tvInviteTitle = tvInviteTitle;
        this.tvMobileNo = tvMobileNo;
        this.tvNoGuests = tvNoGuests;
        this.tvShare = tvShare;
        this.tvStartTime = tvStartTime;
        this.tvTimezone = tvTimezone;
        this.tvVenue = tvVenue;
    }

    /**
     * Returns the root the constructor received, typed as SwipeRefreshLayout so callers need no
     * cast.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
