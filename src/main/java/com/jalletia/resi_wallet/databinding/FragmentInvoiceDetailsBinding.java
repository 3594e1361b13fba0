/*
 * Binds the invoice-details layout, whose root is a NestedScrollView, to 24 typed child views.
 * inflate() builds the tree and calls bind(). bind() fetches every child by id in declaration
 * order and stops at the first null, and that id becomes the text of a NullPointerException. The
 * header texts, the invoice section, the payment section and the three action views are all
 * required, so a layout variant without any one of them cannot be bound.
 */
package com.jalletia.resi_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_invoice_details (written by hand in the form view binding generates). */
public final class FragmentInvoiceDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object bind() received, cast to
   * NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * Each public view below is non-null once bind() returns, and it is a descendant of rootView
   * found by the id whose snake_case form matches the field name.
   */
  public final TextView tvTransactionTitle;
  public final TextView tvStatus;
  public final TextView tvDate;
  public final TextView tvInvoiceDetails;
  /**
   * Section containers are typed LinearLayout, so the views at these ids must be LinearLayout or a
   * subclass for binding to succeed.
   */
  public final LinearLayout layoutInvoiceDetails;
  public final TextView tvInvoiceId;
  public final TextView tvInvoiceDate;
  public final TextView tvInvoiceDueDate;
  public final TextView tvInvoiceAmount;
  public final TextView tvInvoiceOutstandingAmount;
  /**
   * btnDownloadInvoice, btnDownloadReceipt and btnPay are typed TextView. A Button, being a
   * TextView subclass, satisfies the lookup, while any other view class throws ClassCastException.
   */
  public final TextView btnDownloadInvoice;
  public final TextView tvPaymentDetails;
  public final LinearLayout layoutPaymentDetails;
  public final LinearLayout layoutWalletTransactions;
  /**
   * Only the lookup is done here. No adapter or layout manager is set, so the owner has to attach
   * both before any rows appear.
   */
  public final RecyclerView recyclerView;
  public final LinearLayout layoutManualPayment;
  public final TextView tvMarkAsPaidBy;
  public final TextView tvPaymentAmount;
  public final TextView tvPaymentDate;
  public final TextView tvPaymentMethod;
  public final TextView tvReceiptNo;
  public final TextView tvRemarks;
  public final TextView btnDownloadReceipt;
  public final TextView btnPay;

  /**
   * The 24 parameters must line up with the fields by position. Nineteen of them are TextView, so
   * two swapped TextView arguments still compile and would bind the wrong views silently.
   */
  public FragmentInvoiceDetailsBinding(NestedScrollView rootView, TextView tvTransactionTitle, TextView tvStatus, TextView tvDate, TextView tvInvoiceDetails, LinearLayout layoutInvoiceDetails, TextView tvInvoiceId, TextView tvInvoiceDate, TextView tvInvoiceDueDate, TextView tvInvoiceAmount, TextView tvInvoiceOutstandingAmount, TextView btnDownloadInvoice, TextView tvPaymentDetails, LinearLayout layoutPaymentDetails, LinearLayout layoutWalletTransactions, RecyclerView recyclerView, LinearLayout layoutManualPayment, TextView tvMarkAsPaidBy, TextView tvPaymentAmount, TextView tvPaymentDate, TextView tvPaymentMethod, TextView tvReceiptNo, TextView tvRemarks, TextView btnDownloadReceipt, TextView btnPay) {
    this.rootView = rootView;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvStatus = tvStatus;
    this.tvDate = tvDate;
    this.tvInvoiceDetails = tvInvoiceDetails;
    this.layoutInvoiceDetails = layoutInvoiceDetails;
    this.tvInvoiceId = tvInvoiceId;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceDueDate = tvInvoiceDueDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceOutstandingAmount = tvInvoiceOutstandingAmount;
    this.btnDownloadInvoice = btnDownloadInvoice;
    this.tvPaymentDetails = tvPaymentDetails;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutWalletTransactions = layoutWalletTransactions;
    this.recyclerView = recyclerView;
    this.layoutManualPayment = layoutManualPayment;
    this.tvMarkAsPaidBy = tvMarkAsPaidBy;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReceiptNo = tvReceiptNo;
    this.tvRemarks = tvRemarks;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.btnPay = btnPay;
  }

  /**
   * Returns the root narrowed to NestedScrollView, which lets callers use scrolling methods
   * without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with parent given for layout params but not attached, and it is added to
   * parent only when attachToParent is true. A null parent with true fails at addView.
   */
  public static FragmentInvoiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInvoiceDetailsBinding bind(View rootView) {
    // Starts at 0 and is overwritten before every lookup, so at the break it names the lookup that
    // failed rather than 0.
    int id = 0;
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters. Keeping that order
      // makes the error report name the first absent view in declaration order.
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
      id = R.id.tv_invoice_details;
      TextView tvInvoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDetails == null) {
        break missingId;
      }
      id = R.id.layout_invoice_details;
      LinearLayout layoutInvoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceDetails == null) {
        break missingId;
      }
      id = R.id.tv_invoice_id;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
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
      // Its type is TextView even though the name reads as a button, so it stays a TextView lookup
      // unless the field type changes too.
      id = R.id.btn_download_invoice;
      TextView btnDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadInvoice == null) {
        break missingId;
      }
      id = R.id.tv_payment_details;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }
      id = R.id.layout_payment_details;
      LinearLayout layoutPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }
      id = R.id.layout_wallet_transactions;
      LinearLayout layoutWalletTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletTransactions == null) {
        break missingId;
      }
      // The list is required like every other view. A layout that leaves out recycler_view fails
      // here, even though the list may be hidden when shown.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.layout_manual_payment;
      LinearLayout layoutManualPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualPayment == null) {
        break missingId;
      }
      id = R.id.tv_mark_as_paid_by;
      TextView tvMarkAsPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAsPaidBy == null) {
        break missingId;
      }
      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }
      id = R.id.tv_payment_date;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }
      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }
      id = R.id.tv_receipt_no;
      TextView tvReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNo == null) {
        break missingId;
      }
      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }
      id = R.id.btn_download_receipt;
      TextView btnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReceipt == null) {
        break missingId;
      }
      // This is the last of the 24 lookups. Only once it succeeds does control reach the
      // constructor call below.
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      // Argument order has to follow the constructor's parameter list exactly. The root cast to
      // NestedScrollView happens only at this point, after all lookups.
      return new FragmentInvoiceDetailsBinding((NestedScrollView) rootView, tvTransactionTitle, tvStatus, tvDate, tvInvoiceDetails, layoutInvoiceDetails, tvInvoiceId, tvInvoiceDate, tvInvoiceDueDate, tvInvoiceAmount, tvInvoiceOutstandingAmount, btnDownloadInvoice, tvPaymentDetails, layoutPaymentDetails, layoutWalletTransactions, recyclerView, layoutManualPayment, tvMarkAsPaidBy, tvPaymentAmount, tvPaymentDate, tvPaymentMethod, tvReceiptNo, tvRemarks, btnDownloadReceipt, btnPay);
    }
    // Reached only by break. getResourceName renders the failing id as package:id/entry, giving a
    // message such as one ending in id/btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
