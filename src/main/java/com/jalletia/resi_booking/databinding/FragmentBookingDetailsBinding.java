/*
 * Binds the views of the booking details layout, whose root is a SwipeRefreshLayout. inflate
 * builds the layout and passes it to bind. bind casts the root, then looks up twelve children by
 * id in a fixed order, and either builds the binding or throws for the first id it cannot find.
 * Callers then use the public fields and getRoot.
 */
package com.jalletia.resi_booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_booking_details (written by hand in the form view binding generates). */
public final class FragmentBookingDetailsBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh; both are filled from the root that bind receives.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * Not looked up by id: it is the root itself, so pull-to-refresh wraps the whole screen.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final ImageView imgBooking;
  public final TextView tvTimezone;
  public final TextView tvFacility;
  public final TextView tvBookingRef;
  public final TextView tvBookingDate;
  public final TextView tvBookingTime;
  public final TextView tvBookingDeposit;
  public final TextView tvTermsOfUse;
  public final LinearLayout layoutControls;
  public final TextView tvControlsDesc;
  public final RecyclerView recyclerView;
  public final TextView btnCancelBooking;

  /**
   * Stores each view as given, without checks; bind passes the root twice, once as rootView and
   * once as swipeRefresh.
   */
  public FragmentBookingDetailsBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefresh, ImageView imgBooking, TextView tvTimezone, TextView tvFacility, TextView tvBookingRef, TextView tvBookingDate, TextView tvBookingTime, TextView tvBookingDeposit, TextView tvTermsOfUse, LinearLayout layoutControls, TextView tvControlsDesc, RecyclerView recyclerView, TextView btnCancelBooking) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.imgBooking = imgBooking;
    this.tvTimezone = tvTimezone;
    this.tvFacility = tvFacility;
    this.tvBookingRef = tvBookingRef;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingTime = tvBookingTime;
    this.tvBookingDeposit = tvBookingDeposit;
    this.tvTermsOfUse = tvTermsOfUse;
    this.layoutControls = layoutControls;
    this.tvControlsDesc = tvControlsDesc;
    this.recyclerView = recyclerView;
    this.btnCancelBooking = btnCancelBooking;
  }

  /**
   * Returns the swipe layout, which is the view to attach when showing the screen.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view by hand when asked, so bind always gets the
   * inflated root. If attachToParent is true, parent must not be null.
   */
  public static FragmentBookingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the result is either a binding with every field non-null or an exception.
   */
  public static FragmentBookingDetailsBinding bind(View rootView) {
    // Holds the id of the latest lookup so the exception can name it; it is still 0 during the
    // root cast.
    int id = 0;
    missingId: {
      // The cast comes before any lookup, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
      // Order matters for the error: if both tv_facility and recycler_view are missing, the
      // message names tv_facility, because that lookup comes first.
      id = R.id.img_booking;
      ImageView imgBooking = ViewBindings.findChildViewById(rootView, id);
      if (imgBooking == null) {
        break missingId;
      }
      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }
      id = R.id.tv_facility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }
      id = R.id.tv_booking_ref;
      TextView tvBookingRef = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRef == null) {
        break missingId;
      }
      id = R.id.tv_booking_date;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }
      id = R.id.tv_booking_time;
      TextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }
      id = R.id.tv_booking_deposit;
      TextView tvBookingDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDeposit == null) {
        break missingId;
      }
      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }
      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }
      id = R.id.tv_controls_desc;
      TextView tvControlsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvControlsDesc == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.btn_cancel_booking;
      TextView btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }
      // Reached only when all twelve children were found; the root is cast again, giving the same
      // object that swipeRefresh already holds.
      return new FragmentBookingDetailsBinding((SwipeRefreshLayout) rootView, swipeRefresh, imgBooking, tvTimezone, tvFacility, tvBookingRef, tvBookingDate, tvBookingTime, tvBookingDeposit, tvTermsOfUse, layoutControls, tvControlsDesc, recyclerView, btnCancelBooking);
    }
    // getResourceName turns the numeric id into its full name, so the message shows which view in
    // this layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
