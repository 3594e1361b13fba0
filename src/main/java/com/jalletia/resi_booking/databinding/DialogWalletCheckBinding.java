/*
 * Binds the views of the wallet-check dialog layout. inflate builds the layout and passes it to
 * bind, which looks up each required child by id and fails with the first missing one. The result
 * exposes the children as public fields and the FrameLayout root through getRoot.
 */
package com.jalletia.resi_booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout dialog_wallet_check (written by hand in the form view binding generates). */
public final class DialogWalletCheckBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the given view to FrameLayout, so a root of another type throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageButton btnClose;
  public final LinearLayout dialogBg;
  public final TextView title;
  public final TextView tvCheckAvailability;
  public final TextView tvDesc;
  public final TextView tvOk;

  public DialogWalletCheckBinding(FrameLayout rootView, ImageButton btnClose, LinearLayout dialogBg, TextView title, TextView tvCheckAvailability, TextView tvDesc, TextView tvOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogBg = dialogBg;
    this.title = title;
    this.tvCheckAvailability = tvCheckAvailability;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and then adds the view by hand, so bind always receives the
   * inflated root rather than the parent. When attachToParent is true, parent must be non-null.
   */
  public static DialogWalletCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order, from btn_close to tv_ok, stopping at the first one that is
   * missing.
   */
  public static DialogWalletCheckBinding bind(View rootView) {
    // Records the id of the most recent lookup, so the error below names exactly the view that was
    // not found.
    int id = 0;
    // Breaking out of this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.dialog_bg;
      LinearLayout dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_check_availability;
      TextView tvCheckAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAvailability == null) {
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
      // Reached only when all six children exist.
      return new DialogWalletCheckBinding((FrameLayout) rootView, btnClose, dialogBg, title, tvCheckAvailability, tvDesc, tvOk);
    }
    // For example, a missing tv_desc gives a message ending in the full resource name of that id,
    // in the form package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
