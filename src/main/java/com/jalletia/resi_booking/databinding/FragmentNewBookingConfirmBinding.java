/*
 * Holds typed references to the views of the booking-confirmation layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind finds
 * each of the sixteen child views by ID in turn and calls the constructor only after all are
 * found; the first absent view ends the search and raises an exception naming its ID. The root
 * must be a NestedScrollView, which getRoot hands back. Every field is final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.jalletia.resi_booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_new_booking_confirm (written by hand in the form view binding generates). */
public final class FragmentNewBookingConfirmBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to this type, so the layout's root must
   * be a NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * Public view references; when the binding comes from bind none of them is null, since bind
   * returns only after finding every one.
   */
  public final TextView tvTimezone;
  public final LinearLayout mainLayout;
  public final ImageView imgFacility;
  public final TextView tvFacilityName;
  public final TextView tvBookingDate;
  public final TextView tvTimeSlot;
  public final TextView tvTermsOfUse;
  public final TextView btnConfirmBooking;
  public final TextView btnCancel;
  public final LinearLayout submittedBookingLayout;
  public final TextView tvFacilityNameConfirm;
  public final TextView tvBookingDateConfirm;
  public final TextView tvTimeSlotConfirm;
  public final TextView tvPaymentStatus;
  public final TextView tvRefNo;
  public final TextView btnClose;

  /**
   * Stores the views as given without checking them, so any caller other than bind must pass
   * non-null views from one tree.
   */
  public FragmentNewBookingConfirmBinding(NestedScrollView rootView, TextView tvTimezone, LinearLayout mainLayout, ImageView imgFacility, TextView tvFacilityName, TextView tvBookingDate, TextView tvTimeSlot, TextView tvTermsOfUse, TextView btnConfirmBooking, TextView btnCancel, LinearLayout submittedBookingLayout, TextView tvFacilityNameConfirm, TextView tvBookingDateConfirm, TextView tvTimeSlotConfirm, TextView tvPaymentStatus, TextView tvRefNo, TextView btnClose) {
    this.rootView = rootView;
    this.tvTimezone = tvTimezone;
    this.mainLayout = mainLayout;
    this.imgFacility = imgFacility;
    this.tvFacilityName = tvFacilityName;
    this.tvBookingDate = tvBookingDate;
    this.tvTimeSlot = tvTimeSlot;
    this.tvTermsOfUse = tvTermsOfUse;
    this.btnConfirmBooking = btnConfirmBooking;
    this.btnCancel = btnCancel;
    this.submittedBookingLayout = submittedBookingLayout;
    this.tvFacilityNameConfirm = tvFacilityNameConfirm;
    this.tvBookingDateConfirm = tvBookingDateConfirm;
    this.tvTimeSlotConfirm = tvTimeSlotConfirm;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvRefNo = tvRefNo;
    this.btnClose = btnClose;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment forced off and adds the root afterwards, so parent still lends its
   * layout params during inflation; when attachToParent is true, parent must not be null, because
   * addView is called on it.
   */
  public static FragmentNewBookingConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_booking_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewBookingConfirmBinding bind(View rootView) {
    // Starts at 0 only to satisfy definite assignment; each step writes its ID here before the
    // lookup, so after a break this names the view that was not found.
    int id = 0;
    // Breaking out of this labeled block skips the constructor and drops to the exception below;
    // lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.tv_timezone;
      // findChildViewById searches below rootView, so a match on the root's own ID does not count
      // here.
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.img_facility;
      ImageView imgFacility = ViewBindings.findChildViewById(rootView, id);
      if (imgFacility == null) {
        break missingId;
      }
      id = R.id.tv_facility_name;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }
      id = R.id.tv_booking_date;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }
      id = R.id.tv_time_slot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }
      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }
      id = R.id.btn_confirm_booking;
      TextView btnConfirmBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmBooking == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.submitted_booking_layout;
      LinearLayout submittedBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (submittedBookingLayout == null) {
        break missingId;
      }
      id = R.id.tv_facility_name_confirm;
      TextView tvFacilityNameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityNameConfirm == null) {
        break missingId;
      }
      id = R.id.tv_booking_date_confirm;
      TextView tvBookingDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDateConfirm == null) {
        break missingId;
      }
      id = R.id.tv_time_slot_confirm;
      TextView tvTimeSlotConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlotConfirm == null) {
        break missingId;
      }
      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }
      id = R.id.tv_ref_no;
      TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNo == null) {
        break missingId;
      }
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is another view type, even when all sixteen
      // children were found.
      return new FragmentNewBookingConfirmBinding((NestedScrollView) rootView, tvTimezone, mainLayout, imgFacility, tvFacilityName, tvBookingDate, tvTimeSlot, tvTermsOfUse, btnConfirmBooking, btnCancel, submittedBookingLayout, tvFacilityNameConfirm, tvBookingDateConfirm, tvTimeSlotConfirm, tvPaymentStatus, tvRefNo, btnClose);
    }
    // Turns the failing ID into its full resource name; for example, if tv_ref_no is absent, id
    // still holds R.id.tv_ref_no and the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
