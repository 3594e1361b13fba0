/*
 * Binds the wallet top-up dialog layout to typed fields, using the same inflate-then-bind sequence
 * as the other bindings. bind() requires seven child views, which include an amount field, an
 * error text and a CustomAspectImageView. On the first one missing it throws, and the message
 * names that view's id.
 */
package com.jalletia.resi_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;
import com.jalletia.sphlib.view.CustomAspectImageView;

/** View binding of layout dialog_wallet_top_up (written by hand in the form view binding generates). */
public final class DialogWalletTopUpBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton btnClose;
  public final EditText etPaymentAmount;
  public final CustomAspectImageView imgSs;
  public final TextView title;
  public final TextView tvAmountError;
  public final TextView tvDesc;
  public final TextView tvOk;

  /**
   * Accepts any values, nulls included. Build through bind() or inflate() to get the non-null
   * guarantee.
   */
  public DialogWalletTopUpBinding(FrameLayout rootView, ImageButton btnClose, EditText etPaymentAmount, CustomAspectImageView imgSs, TextView title, TextView tvAmountError, TextView tvDesc, TextView tvOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etPaymentAmount = etPaymentAmount;
    this.imgSs = imgSs;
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
   * The root is inflated without being attached and is added to parent only on request. A true
   * attachToParent with a null parent throws NullPointerException.
   */
  public static DialogWalletTopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWalletTopUpBinding bind(View rootView) {
    // Holds the id of the current lookup, so the throw below can name the view that was absent.
    int id = 0;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.etPaymentAmount;
      EditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }
      id = R.id.img_ss;
      // The generic lookup casts to the declared type here, so a view under img_ss that is not a
      // CustomAspectImageView throws ClassCastException at this line instead of taking the null
      // path.
      CustomAspectImageView imgSs = ViewBindings.findChildViewById(rootView, id);
      if (imgSs == null) {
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
      // Reached only when every lookup returned non-null. The FrameLayout cast is the last check
      // made.
      return new DialogWalletTopUpBinding((FrameLayout) rootView, btnClose, etPaymentAmount, imgSs, title, tvAmountError, tvDesc, tvOk);
    }
    // Only the first missing id is reported. If btn_close and tv_ok are both absent, the message
    // names btn_close alone, because the lookups stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
