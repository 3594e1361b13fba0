/*
 * Binds the pay-bill dialog layout to typed fields. inflate() builds the view tree and hands its
 * root to bind(). bind() looks up each required child by resource id, in field order, and either
 * builds the binding or throws naming the first id it could not find. Callers then read the views
 * through public final fields instead of repeating lookups.
 */
package com.jalletia.resi_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout dialog_pay_bill (written by hand in the form view binding generates). */
public final class DialogPayBillBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton btnClose;
  public final FrameLayout dialogProgressBar;
  public final EditText etPaymentAmount;
  public final LinearLayout layoutInput;
  public final TextView title;
  public final TextView tvAmountError;
  public final TextView tvDesc;
  public final TextView tvOk;

  /**
   * Stores whatever it is given without checks, so only bind() guarantees that every field is
   * non-null.
   */
  public DialogPayBillBinding(FrameLayout rootView, ImageButton btnClose, FrameLayout dialogProgressBar, EditText etPaymentAmount, LinearLayout layoutInput, TextView title, TextView tvAmountError, TextView tvDesc, TextView tvOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogProgressBar = dialogProgressBar;
    this.etPaymentAmount = etPaymentAmount;
    this.layoutInput = layoutInput;
    this.title = title;
    this.tvAmountError = tvAmountError;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attach set to false lets the root get layout params that suit parent
   * without being added to it. The root is added afterwards only when attachToParent is true, and
   * a null parent in that case throws NullPointerException at addView.
   */
  public static DialogPayBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPayBillBinding bind(View rootView) {
    // id is set before each lookup, so when a lookup returns null and the labeled block is left,
    // id still holds the failing id. For example, a layout without tv_amount_error ends with id
    // equal to R.id.tv_amount_error.
    int id = 0;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.dialog_progress_bar;
      FrameLayout dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }
      id = R.id.etPaymentAmount;
      EditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }
      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_amount_error;
      TextView tvAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountError == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }
      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // FrameLayout fails with ClassCastException rather than the missing-id error.
      return new DialogPayBillBinding((FrameLayout) rootView, btnClose, dialogProgressBar, etPaymentAmount, layoutInput, title, tvAmountError, tvDesc, tvOk);
    }
    // The label and this local share the name missingId legally, because Java keeps labels and
    // variables in separate namespaces. getResourceName turns the number into package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
