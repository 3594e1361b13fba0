/*
 * Binds the wallet screen layout, whose root is a SwipeRefreshLayout, to nine views. These are two
 * action texts, two lists, the balance texts, a no-record text and the refresh container.
 * inflate() creates the tree and calls bind(). bind() looks up each child by id in order, takes
 * the refresh container from the root itself, and throws naming the first id that is missing.
 */
package com.jalletia.resi_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.parkplace.R;

/** View binding of layout fragment_wallet (written by hand in the form view binding generates). */
public final class FragmentWalletBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final TextView btnTopUp;
  public final TextView btnViewAll;
  public final RecyclerView rvTransactions;
  public final RecyclerView rvWalletCategory;
  /**
   * swipeRefresh is the same object as rootView, so getRoot() and this field give the same
   * SwipeRefreshLayout.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView tvBalance;
  public final TextView tvNoRecord;
  public final TextView tvOnHold;
  public final TextView tvPending;

  /**
   * Accepts its arguments as given. Only bind() guarantees non-null fields and the identity
   * between rootView and swipeRefresh.
   */
  public FragmentWalletBinding(SwipeRefreshLayout rootView, TextView btnTopUp, TextView btnViewAll, RecyclerView rvTransactions, RecyclerView rvWalletCategory, SwipeRefreshLayout swipeRefresh, TextView tvBalance, TextView tvNoRecord, TextView tvOnHold, TextView tvPending) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.btnViewAll = btnViewAll;
    this.rvTransactions = rvTransactions;
    this.rvWalletCategory = rvWalletCategory;
    this.swipeRefresh = swipeRefresh;
    this.tvBalance = tvBalance;
    this.tvNoRecord = tvNoRecord;
    this.tvOnHold = tvOnHold;
    this.tvPending = tvPending;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, after inflation with attach set
   * to false. A null parent in that case throws at addView.
   */
  public static FragmentWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWalletBinding bind(View rootView) {
    // Updated before each lookup so the throw below can name the view that was not found.
    int id = 0;
    missingId: {
      id = R.id.btn_top_up;
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }
      id = R.id.btn_view_all;
      TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }
      id = R.id.rv_transactions;
      // rvTransactions and rvWalletCategory are only located here. Each needs its own adapter and
      // layout manager from the owner before it shows items.
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }
      id = R.id.rv_wallet_category;
      RecyclerView rvWalletCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletCategory == null) {
        break missingId;
      }
      // No id lookup is made here and id is left unchanged. A root that is not a
      // SwipeRefreshLayout therefore throws ClassCastException at this line, before tvBalance and
      // the later views are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
      // Unlike most ids here, tvBalance, tvOnHold and tvPending are written in camelCase, so those
      // exact names must exist among the layout's ids.
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }
      id = R.id.tvOnHold;
      TextView tvOnHold = ViewBindings.findChildViewById(rootView, id);
      if (tvOnHold == null) {
        break missingId;
      }
      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }
      // The root is cast to SwipeRefreshLayout again for the rootView argument, so that argument
      // and swipeRefresh are the same reference.
      return new FragmentWalletBinding((SwipeRefreshLayout) rootView, btnTopUp, btnViewAll, rvTransactions, rvWalletCategory, swipeRefresh, tvBalance, tvNoRecord, tvOnHold, tvPending);
    }
    // Only reached by break. The message names the first missing id in package:id/entry form, for
    // example one ending in id/tv_no_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
