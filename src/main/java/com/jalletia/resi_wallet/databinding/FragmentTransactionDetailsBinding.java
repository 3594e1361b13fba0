/*
 * Binds the transaction-details layout, a NestedScrollView, to 37 typed views. These cover the
 * header, amounts, a screenshot image, booking and invoice sections, and nine detail rows.
 * inflate() creates the tree and defers to bind(). bind() checks each id in declaration order and
 * throws on the first absent one, naming its id. Every view is required, so a layout missing any
 * section cannot be bound even if that section is later hidden.
 */
package com.jalletia.resi_wallet.databinding;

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

/** View binding of layout fragment_transaction_details (written by hand in the form view binding generates). */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the object handed to bind(), cast once all lookups pass.
   */
  private final NestedScrollView rootView;

  /**
   * mainLayout is looked up by id like the rest rather than taken from the root, so it is a
   * separate descendant of rootView and not the root itself.
   */
  public final LinearLayout mainLayout;
  public final TextView tvTransactionTitle;
  public final TextView tvStatus;
  public final TextView tvDate;
  /**
   * tvPaymentAmountTitle and tvPaymentAmount are separate required views, so the label and the
   * value can be changed independently.
   */
  public final TextView tvPaymentAmountTitle;
  public final TextView tvPaymentAmount;
  public final LinearLayout layoutScreenshot;
  /**
   * Typed as plain ImageView, so any ImageView subclass at img_ss passes the lookup. A view of
   * another class throws ClassCastException.
   */
  public final ImageView imgSs;
  /**
   * Booking details and invoice details each come as a LinearLayout followed by its TextViews, and
   * all of them are required regardless of the transaction shown.
   */
  public final LinearLayout layoutBookingDetails;
  public final TextView tvFacility;
  public final TextView tvDepositAmount;
  public final TextView tvUsageFee;
  /**
   * layoutInvoiceDetails and the invoice TextViews that follow are looked up with the same ids the
   * invoice-details binding uses. Lookups are scoped to this root, so the two bindings do not
   * interfere.
   */
  public final LinearLayout layoutInvoiceDetails;
  public final TextView tvInvoiceType;
  public final TextView tvInvoiceDate;
  public final TextView tvInvoiceDueDate;
  public final TextView tvInvoiceAmount;
  public final TextView tvInvoiceOutstandingAmount;
  public final LinearLayout layoutDetails;
  /**
   * From here on the fields come in nine layout/text pairs with matching suffixes: Type,
   * BookingType, BookingNo, RefNo, Description, PenaltyRemarks, PenaltyReceiptNo, Remarks and
   * ReceiptNo. Each member of a pair is bound as its own required view.
   */
  public final LinearLayout layoutType;
  public final TextView tvType;
  public final LinearLayout layoutBookingType;
  public final TextView tvBookingType;
  public final LinearLayout layoutBookingNo;
  public final TextView tvBookingNo;
  public final LinearLayout layoutRefNo;
  public final TextView tvRefNo;
  public final LinearLayout layoutDescription;
  public final TextView tvDescription;
  public final LinearLayout layoutPenaltyRemarks;
  public final TextView tvPenaltyRemarks;
  public final LinearLayout layoutPenaltyReceiptNo;
  public final TextView tvPenaltyReceiptNo;
  public final LinearLayout layoutRemarks;
  public final TextView tvRemarks;
  public final LinearLayout layoutReceiptNo;
  public final TextView tvReceiptNo;

  /**
   * The 37 parameters are matched by position, and 22 of them are TextView. Reordering two
   * TextView arguments compiles without error but swaps which view each field holds, and nothing
   * here checks for null.
   */
  public FragmentTransactionDetailsBinding(NestedScrollView rootView, LinearLayout mainLayout, TextView tvTransactionTitle, TextView tvStatus, TextView tvDate, TextView tvPaymentAmountTitle, TextView tvPaymentAmount, LinearLayout layoutScreenshot, ImageView imgSs, LinearLayout layoutBookingDetails, TextView tvFacility, TextView tvDepositAmount, TextView tvUsageFee, LinearLayout layoutInvoiceDetails, TextView tvInvoiceType, TextView tvInvoiceDate, TextView tvInvoiceDueDate, TextView tvInvoiceAmount, TextView tvInvoiceOutstandingAmount, LinearLayout layoutDetails, LinearLayout layoutType, TextView tvType, LinearLayout layoutBookingType, TextView tvBookingType, LinearLayout layoutBookingNo, TextView tvBookingNo, LinearLayout layoutRefNo, TextView tvRefNo, LinearLayout layoutDescription, TextView tvDescription, LinearLayout layoutPenaltyRemarks, TextView tvPenaltyRemarks, LinearLayout layoutPenaltyReceiptNo, TextView tvPenaltyReceiptNo, LinearLayout layoutRemarks, TextView tvRemarks, LinearLayout layoutReceiptNo, TextView tvReceiptNo) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvStatus = tvStatus;
    this.tvDate = tvDate;
    this.tvPaymentAmountTitle = tvPaymentAmountTitle;
    this.tvPaymentAmount = tvPaymentAmount;
    this.layoutScreenshot = layoutScreenshot;
    this.imgSs = imgSs;
    this.layoutBookingDetails = layoutBookingDetails;
    this.tvFacility = tvFacility;
    this.tvDepositAmount = tvDepositAmount;
    this.tvUsageFee = tvUsageFee;
    this.layoutInvoiceDetails = layoutInvoiceDetails;
    this.tvInvoiceType = tvInvoiceType;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceDueDate = tvInvoiceDueDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceOutstandingAmount = tvInvoiceOutstandingAmount;
    this.layoutDetails = layoutDetails;
    this.layoutType = layoutType;
    this.tvType = tvType;
    this.layoutBookingType = layoutBookingType;
    this.tvBookingType = tvBookingType;
    this.layoutBookingNo = layoutBookingNo;
    this.tvBookingNo = tvBookingNo;
    this.layoutRefNo = layoutRefNo;
    this.tvRefNo = tvRefNo;
    this.layoutDescription = layoutDescription;
    this.tvDescription = tvDescription;
    this.layoutPenaltyRemarks = layoutPenaltyRemarks;
    this.tvPenaltyRemarks = tvPenaltyRemarks;
    this.layoutPenaltyReceiptNo = layoutPenaltyReceiptNo;
    this.tvPenaltyReceiptNo = tvPenaltyReceiptNo;
    this.layoutRemarks = layoutRemarks;
    this.tvRemarks = tvRemarks;
    this.layoutReceiptNo = layoutReceiptNo;
    this.tvReceiptNo = tvReceiptNo;
  }

  /**
   * Returns the root as NestedScrollView, the same instance passed to bind() or produced by
   * inflate().
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the root manually
   * when attachToParent is true. A null parent with true throws NullPointerException.
   */
  public static FragmentTransactionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTransactionDetailsBinding bind(View rootView) {
    // Tracks the id being looked up. After a failed lookup and the break, it identifies the view
    // to report.
    int id = 0;
    missingId: {
      // First of 37 lookups, and they run in field order. If mainLayout and tv_status were both
      // absent, only main_layout would be reported.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_payment_amount_title;
      TextView tvPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountTitle == null) {
        break missingId;
      }
      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }
      id = R.id.layout_screenshot;
      LinearLayout layoutScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshot == null) {
        break missingId;
      }
      // The generic result is cast to ImageView at this assignment, so a wrong view class fails
      // here before the null check.
      id = R.id.img_ss;
      ImageView imgSs = ViewBindings.findChildViewById(rootView, id);
      if (imgSs == null) {
        break missingId;
      }
      id = R.id.layout_booking_details;
      LinearLayout layoutBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingDetails == null) {
        break missingId;
      }
      id = R.id.tv_facility;
      TextView tvFacility = ViewBindings.findChildViewById(rootView, id);
      if (tvFacility == null) {
        break missingId;
      }
      id = R.id.tv_deposit_amount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }
      id = R.id.tv_usage_fee;
      TextView tvUsageFee = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageFee == null) {
        break missingId;
      }
      id = R.id.layout_invoice_details;
      LinearLayout layoutInvoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceDetails == null) {
        break missingId;
      }
      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }
      id = R.id.tv_invoice_date;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }
      id = R.id.tv_invoice_due_date;
      TextView tvInvoiceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDueDate == null) {
        break missingId;
      }
      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }
      id = R.id.tv_invoice_outstanding_amount;
      TextView tvInvoiceOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceOutstandingAmount == null) {
        break missingId;
      }
      // layoutDetails is required on its own, apart from the nine row pairs that follow it.
      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      // Each pair is fetched layout first, then text. A layout holding tv_type but no layout_type
      // fails at layout_type.
      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.layout_booking_type;
      LinearLayout layoutBookingType = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingType == null) {
        break missingId;
      }
      id = R.id.tv_booking_type;
      TextView tvBookingType = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingType == null) {
        break missingId;
      }
      id = R.id.layout_booking_no;
      LinearLayout layoutBookingNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingNo == null) {
        break missingId;
      }
      id = R.id.tv_booking_no;
      TextView tvBookingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingNo == null) {
        break missingId;
      }
      id = R.id.layout_ref_no;
      LinearLayout layoutRefNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefNo == null) {
        break missingId;
      }
      id = R.id.tv_ref_no;
      TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNo == null) {
        break missingId;
      }
      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      // The penalty rows are required like the others, so transactions that never show penalties
      // still need these ids present in the layout.
      id = R.id.layout_penalty_remarks;
      LinearLayout layoutPenaltyRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenaltyRemarks == null) {
        break missingId;
      }
      id = R.id.tv_penalty_remarks;
      TextView tvPenaltyRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyRemarks == null) {
        break missingId;
      }
      id = R.id.layout_penalty_receipt_no;
      LinearLayout layoutPenaltyReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenaltyReceiptNo == null) {
        break missingId;
      }
      id = R.id.tv_penalty_receipt_no;
      TextView tvPenaltyReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyReceiptNo == null) {
        break missingId;
      }
      id = R.id.layout_remarks;
      LinearLayout layoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarks == null) {
        break missingId;
      }
      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }
      id = R.id.layout_receipt_no;
      LinearLayout layoutReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptNo == null) {
        break missingId;
      }
      // This is the last lookup. Success here means all 37 views were found, and control falls
      // through to construction.
      id = R.id.tv_receipt_no;
      TextView tvReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNo == null) {
        break missingId;
      }
      // The cast to NestedScrollView happens only at this point. A root of another type throws
      // ClassCastException after every lookup has already passed.
      return new FragmentTransactionDetailsBinding((NestedScrollView) rootView, mainLayout, tvTransactionTitle, tvStatus, tvDate, tvPaymentAmountTitle, tvPaymentAmount, layoutScreenshot, imgSs, layoutBookingDetails, tvFacility, tvDepositAmount, tvUsageFee, layoutInvoiceDetails, tvInvoiceType, tvInvoiceDate, tvInvoiceDueDate, tvInvoiceAmount, tvInvoiceOutstandingAmount, layoutDetails, layoutType, tvType, layoutBookingType, tvBookingType, layoutBookingNo, tvBookingNo, layoutRefNo, tvRefNo, layoutDescription, tvDescription, layoutPenaltyRemarks, tvPenaltyRemarks, layoutPenaltyReceiptNo, tvPenaltyReceiptNo, layoutRemarks, tvRemarks, layoutReceiptNo, tvReceiptNo);
    }
    // Reached only through a break. The message gives getResourceName's package:type/entry form of
    // the single failing id, such as one ending in id/tv_receipt_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
