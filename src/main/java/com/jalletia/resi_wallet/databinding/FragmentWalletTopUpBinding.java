/*
 * Holds direct references to the 27 child views of the wallet top-up screen, under a
 * SwipeRefreshLayout root, so callers skip repeated view lookups. inflate builds the view tree
 * from the layout and passes its root to bind. bind looks up every id in the order the fields are
 * declared and stops at the first one it cannot find, throwing with that id's resource name. Only
 * when every lookup succeeds does it call the constructor. The instance keeps no other state, and
 * all fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.jalletia.resi_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_wallet_top_up (written by hand in the form view binding generates). */
public final class FragmentWalletTopUpBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as SwipeRefreshLayout because bind casts the layout root to
   * that type; getRoot returns it.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * Fields follow the same order as the constructor parameters and the lookups in bind, so adding
   * a view means adding it in all three places.
   */
  public final LinearLayout layoutPaynow;
  public final TextView tvMethodPaynow;
  public final LinearLayout layoutMethodPaynow;
  public final LinearLayout layoutQrCode;
  public final ImageView imgQrCode;
  public final TextView btnSaveQr;
  public final LinearLayout layoutAccountNo;
  public final TextView tvAccountNo;
  public final LinearLayout layoutBankTransfer;
  public final TextView tvMethodBankTransfer;
  public final LinearLayout layoutMethodBankTransfer;
  public final LinearLayout layoutPayee;
  public final TextView tvPayee;
  public final LinearLayout layoutBankName;
  public final TextView tvBankName;
  public final LinearLayout layoutAccountType;
  public final TextView tvAccountType;
  public final LinearLayout layoutBankAccountNo;
  public final TextView tvBankAccountNo;
  public final LinearLayout layoutSwiftCode;
  public final TextView tvSwiftCode;
  public final LinearLayout layoutBankCode;
  public final TextView tvBankCode;
  public final LinearLayout layoutBankBranchCode;
  public final TextView tvBankBranchCode;
  public final LinearLayout layoutCheque;
  public final TextView btnUpload;

  /**
   * Stores the references as given with no checks. bind is the path that ensures none of them is
   * null, so build instances through bind or inflate.
   */
  public FragmentWalletTopUpBinding(SwipeRefreshLayout rootView, LinearLayout layoutPaynow, TextView tvMethodPaynow, LinearLayout layoutMethodPaynow, LinearLayout layoutQrCode, ImageView imgQrCode, TextView btnSaveQr, LinearLayout layoutAccountNo, TextView tvAccountNo, LinearLayout layoutBankTransfer, TextView tvMethodBankTransfer, LinearLayout layoutMethodBankTransfer, LinearLayout layoutPayee, TextView tvPayee, LinearLayout layoutBankName, TextView tvBankName, LinearLayout layoutAccountType, TextView tvAccountType, LinearLayout layoutBankAccountNo, TextView tvBankAccountNo, LinearLayout layoutSwiftCode, TextView tvSwiftCode, LinearLayout layoutBankCode, TextView tvBankCode, LinearLayout layoutBankBranchCode, TextView tvBankBranchCode, LinearLayout layoutCheque, TextView btnUpload) {
    this.rootView = rootView;
    this.layoutPaynow = layoutPaynow;
    this.tvMethodPaynow = tvMethodPaynow;
    this.layoutMethodPaynow = layoutMethodPaynow;
    this.layoutQrCode = layoutQrCode;
    this.imgQrCode = imgQrCode;
    this.btnSaveQr = btnSaveQr;
    this.layoutAccountNo = layoutAccountNo;
    this.tvAccountNo = tvAccountNo;
    this.layoutBankTransfer = layoutBankTransfer;
    this.tvMethodBankTransfer = tvMethodBankTransfer;
    this.layoutMethodBankTransfer = layoutMethodBankTransfer;
    this.layoutPayee = layoutPayee;
    this.tvPayee = tvPayee;
    this.layoutBankName = layoutBankName;
    this.tvBankName = tvBankName;
    this.layoutAccountType = layoutAccountType;
    this.tvAccountType = tvAccountType;
    this.layoutBankAccountNo = layoutBankAccountNo;
    this.tvBankAccountNo = tvBankAccountNo;
    this.layoutSwiftCode = layoutSwiftCode;
    this.tvSwiftCode = tvSwiftCode;
    this.layoutBankCode = layoutBankCode;
    this.tvBankCode = tvBankCode;
    this.layoutBankBranchCode = layoutBankBranchCode;
    this.tvBankBranchCode = tvBankBranchCode;
    this.layoutCheque = layoutCheque;
    this.btnUpload = btnUpload;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentWalletTopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root, not the
    // parent, and attaching is then done by hand. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_wallet_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root even after attaching it, so the result wraps the layout root and
    // never the parent.
    return bind(root);
  }

  public static FragmentWalletTopUpBinding bind(View rootView) {
    // Starts at 0 only to satisfy definite assignment. Every path to the throw below first sets id
    // to the lookup that failed, so the message never reports 0.
    int id = 0;
    // Labelled block: a missing view breaks out past the return straight to the error path,
    // skipping all later lookups.
    missingId: {
      id = R.id.layout_paynow;
      // findChildViewById searches the root's children for the id and returns null when none
      // matches, which here means the layout lacks a view this binding requires.
      LinearLayout layoutPaynow = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaynow == null) {
        break missingId;
      }
      id = R.id.tv_method_paynow;
      TextView tvMethodPaynow = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodPaynow == null) {
        break missingId;
      }
      id = R.id.layout_method_paynow;
      LinearLayout layoutMethodPaynow = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethodPaynow == null) {
        break missingId;
      }
      id = R.id.layout_qr_code;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }
      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }
      id = R.id.btn_save_qr;
      TextView btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }
      id = R.id.layout_account_no;
      LinearLayout layoutAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountNo == null) {
        break missingId;
      }
      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }
      id = R.id.layout_bank_transfer;
      LinearLayout layoutBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankTransfer == null) {
        break missingId;
      }
      id = R.id.tv_method_bank_transfer;
      TextView tvMethodBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodBankTransfer == null) {
        break missingId;
      }
      id = R.id.layout_method_bank_transfer;
      LinearLayout layoutMethodBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethodBankTransfer == null) {
        break missingId;
      }
      id = R.id.layout_payee;
      LinearLayout layoutPayee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayee == null) {
        break missingId;
      }
      id = R.id.tv_payee;
      TextView tvPayee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayee == null) {
        break missingId;
      }
      id = R.id.layout_bank_name;
      LinearLayout layoutBankName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankName == null) {
        break missingId;
      }
      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }
      id = R.id.layout_account_type;
      LinearLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }
      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }
      id = R.id.layout_bank_account_no;
      LinearLayout layoutBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankAccountNo == null) {
        break missingId;
      }
      id = R.id.tv_bank_account_no;
      TextView tvBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNo == null) {
        break missingId;
      }
      id = R.id.layout_swift_code;
      LinearLayout layoutSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwiftCode == null) {
        break missingId;
      }
      id = R.id.tv_swift_code;
      TextView tvSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftCode == null) {
        break missingId;
      }
      id = R.id.layout_bank_code;
      LinearLayout layoutBankCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankCode == null) {
        break missingId;
      }
      id = R.id.tv_bank_code;
      TextView tvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCode == null) {
        break missingId;
      }
      id = R.id.layout_bank_branch_code;
      LinearLayout layoutBankBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankBranchCode == null) {
        break missingId;
      }
      id = R.id.tv_bank_branch_code;
      TextView tvBankBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankBranchCode == null) {
        break missingId;
      }
      id = R.id.layout_cheque;
      LinearLayout layoutCheque = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheque == null) {
        break missingId;
      }
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }
      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a SwipeRefreshLayout.
      return new FragmentWalletTopUpBinding((SwipeRefreshLayout) rootView, layoutPaynow, tvMethodPaynow, layoutMethodPaynow, layoutQrCode, imgQrCode, btnSaveQr, layoutAccountNo, tvAccountNo, layoutBankTransfer, tvMethodBankTransfer, layoutMethodBankTransfer, layoutPayee, tvPayee, layoutBankName, tvBankName, layoutAccountType, tvAccountType, layoutBankAccountNo, tvBankAccountNo, layoutSwiftCode, tvSwiftCode, layoutBankCode, tvBankCode, layoutBankBranchCode, tvBankBranchCode, layoutCheque, btnUpload);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing upload button gives a name ending in id/btn_upload.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the view, rather than later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
