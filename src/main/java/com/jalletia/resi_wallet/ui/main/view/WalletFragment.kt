/*
 * Shows the wallet screen: balance, pending and on-hold amounts from a deposit summary, a row of
 * quick-action categories, and this month's deposit transactions. viewBindingRoot builds the
 * binding by hand; initObservers sets up the adapters and observers and then calls loadWallet.
 * When the wallet observer gets a success, onWalletLoaded starts a second request for transactions
 * since the first of the month, with viewModel.balance as its target, and that LiveData's observer
 * fills the list. A swipe-to-refresh starts the same chain again through loadWallet.
 */
package com.jalletia.resi_wallet.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.jalletia.resi_wallet.databinding.FragmentWalletBinding
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter.WalletTransactionAdapter
import app.permissions.PagedResult
import app.permissions.Resource
import model.QuickAction
import listener.ItemClickListener
import adapter.CategoryAdapter
import com.jalletia.parkplace.R.drawable as DrawableIds
import com.jalletia.parkplace.R.layout as LayoutIds
import com.jalletia.parkplace.R.string as StringIds
import com.jalletia.parkplace.R.id as ViewIds
import app.model.DepositSummary
import app.model.DepositTransaction
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment() {
    private val viewModel by viewModels<WalletViewModel>()
    /**
     * These lateinit fields must be set before use: viewBinding by viewBindingRoot, and the
     * adapters by initObservers. Reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var transactionListAdapter: WalletTransactionAdapter
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Each successful load replaces this list instead of changing it, and the new list is passed
     * to the adapter with setItems.
     */
    private var transactionList = ArrayList<DepositTransaction>()
    var categoryList = ArrayList<QuickAction>()
    private lateinit var viewBinding: FragmentWalletBinding

    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener { viewModel.loadWallet() }
        viewBinding.btnViewAll.setOnClickListener(this)
        viewBinding.btnTopUp.setOnClickListener(this)
    }

    override fun initObservers() {
        // Clearing first keeps the single bills entry from being added twice if initObservers runs
        // again for a new view.
        categoryList.clear()
        categoryList.add(
            QuickAction(
                getString(StringIds.wallet_category_bills),
                DrawableIds.bills_4x,
                ViewIds.action_invoice
            )
        )

        // Only visibility depends on showCategories; the category list and adapter are still built
        // and attached when it is hidden.
        if (viewModel.walletConfig.showCategories) {
            viewBinding.rvWalletCategory.visibility = View.VISIBLE
        } else {
            viewBinding.rvWalletCategory.visibility = View.GONE
        }

        categoryAdapter = CategoryAdapter(object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                // The cast assumes the category adapter reports QuickAction items; navId is used
                // directly as the navigation target.
                val data = objects as QuickAction
                findNavController().navigate(data.navId)
            }
        })
        categoryAdapter.setItems(categoryList)
        viewBinding.rvWalletCategory.adapter = categoryAdapter

        transactionListAdapter = WalletTransactionAdapter(
            requireContext(),
            object : ItemClickListener {
                override fun onItemClick(view: View?, objects: Any, position: Int) {
                    // The transaction id goes under the key BUNDLE_ARGS_TRANSACTION_ID, so the
                    // destination must read that same key.
                    val transaction = objects as DepositTransaction
                    findNavController().navigate(
                        ViewIds.action_wallet_to_transaction,
                        bundleOf("BUNDLE_ARGS_TRANSACTION_ID" to transaction.id)
                    )
                }
            })
        transactionListAdapter.setItems(transactionList)
        viewBinding.rvTransactions.adapter = transactionListAdapter

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even while the
        // fragment object lives on.
        viewModel.wallet.observe(viewLifecycleOwner) {
            onWalletLoaded(it)
        }
        // balance is the target of the transaction request made in onWalletLoaded, so its results
        // go to the transaction list.
        viewModel.balance.observe(viewLifecycleOwner) {
            onTransactionsLoaded(it)
        }

        // onWalletLoaded hides this again, whether the load succeeds or fails.
        showProgressBar(true)
        viewModel.loadWallet()
    }

    /**
     * The fragment itself listens for clicks on the two buttons; any other view is ignored.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.btnTopUp) {
            findNavController().navigate(ViewIds.action_top_up)
        } else if (view == viewBinding.btnViewAll) {
            findNavController().navigate(ViewIds.action_view_all_transactions)
        }
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar(0, 0, "", null, true)
    }

    private fun onWalletLoaded(resource: Resource<*>) {
        // Both the progress bar and the refresh spinner are reset before the status is checked, so
        // a failure also ends the loading state.
        showProgressBar(false)
        viewBinding.swipeRefresh.isRefreshing = false

        when (resource.status) {
            Status.SUCCESS -> {
                // Both casts assume a PagedResult holding a DepositSummary; any other shape throws
                // ClassCastException.
                val wallets = (resource.data as PagedResult<*>).entity as DepositSummary
                viewBinding.tvBalance.text = getString(StringIds.wallet_money, wallets.deposit)
                viewBinding.tvPending.text =
                    getString(StringIds.transaction_add_money, wallets.pendingDeposit)
                viewBinding.tvOnHold.text =
                    getString(StringIds.transaction_add_money, wallets.onHoldAmount)

                // Shown again for the transaction request; onTransactionsLoaded hides it, or the
                // else branch below does when there is no user.
                showProgressBar(true)

                // transactions from the first day of the current month
                val calendar = Calendar.getInstance()
                // The day is reset to the 1st and the time of day to midnight.
                calendar.timeInMillis = Date().time
                // Example: at 14:32:05.250 on the 17th, the fields become the 1st of the same
                // month at 00:00:00.000 in the default time zone, and that epoch-millisecond value
                // is the lower bound of the request.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // With no current user no transaction request is sent, and the list keeps its
                // previous contents.
                val unit = viewModel.sessionStore.getCurrentUser()
                if(unit != null){
                    // unit?.id!! throws NullPointerException when the user has no unit or the unit
                    // has no id.
                    viewModel.handleCall(
                        viewModel.balance,
                        viewModel.apiService.listDepositTransactionsFrom(
                            viewModel.walletConfig.condoId,
                            unit.unit?.id!!,
                            calendar.timeInMillis
                        )
                    )
                } else {
                    showProgressBar(false)
                }
            }
            else -> {
                // message!! throws if a failed resource has no message.
                showErrorMessage(resource.code, message = resource.message!!)
            }
        }


    }

    private fun onTransactionsLoaded(resource: Resource<*>) {
        // The loading state is reset before the status check, as in onWalletLoaded.
        showProgressBar(false)

        viewBinding.swipeRefresh.isRefreshing = false

        when (resource.status) {
            Status.SUCCESS -> {
                // Only the ArrayList type is checked here; the element cast is unchecked, so a
                // wrong element type only fails when an item is read as DepositTransaction.
                val transactions = (resource.data as PagedResult<*>).entities as ArrayList<*>
                transactionList = transactions as ArrayList<DepositTransaction>
                transactionListAdapter.setItems(transactionList)
            }
            else -> {
                showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // This also runs after a failure, so the previous list decides whether the empty-state
        // text shows.
        if (transactionList.size > 0) {
            viewBinding.tvNoRecord.visibility = View.GONE
        } else {
            viewBinding.tvNoRecord.visibility = View.VISIBLE
        }
    }

    /**
     * The layout is inflated without attaching it, and each required child is looked up in a fixed
     * order. id always holds the view being checked, so the exception below names the first
     * missing one. layout_on_hold, tvPendingTitle and tv_this_month must be present but are not
     * kept in the binding.
     */
    override fun viewBindingRoot(group: ViewGroup?): View {
        val view = layoutInflater.inflate(LayoutIds.fragment_wallet, group, false)
        // id of the view currently looked up, reported if it is missing
        var id = ViewIds.btn_top_up
        val btnTopUp = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnTopUp != null) {
            id = ViewIds.btn_view_all
            val btnViewAll = ViewBindings.findChildViewById<TextView>(view, id)
            if (btnViewAll != null) {
                id = ViewIds.layout_on_hold
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = ViewIds.rv_transactions
                    val rvTransactions = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvTransactions != null) {
                        id = ViewIds.rv_wallet_category
                        val rvWalletCategory = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (rvWalletCategory != null) {
                            // The inflated root is cast to SwipeRefreshLayout; a different root
                            // type throws ClassCastException instead of the missing-view error.
                            val swipeRefresh = view as SwipeRefreshLayout
                            id = ViewIds.tvBalance
                            val tvBalance = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvBalance != null) {
                                id = ViewIds.tv_no_record
                                val tvNoRecord = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvNoRecord != null) {
                                    id = ViewIds.tvOnHold
                                    val tvOnHold = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvOnHold != null) {
                                        id = ViewIds.tvPending
                                        val tvPending = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvPending != null) {
                                            id = ViewIds.tvPendingTitle
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = ViewIds.tv_this_month
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    // The root is passed twice, as the binding root and
                                                    // as swipeRefresh. The argument order must match the
                                                    // binding constructor's parameter order.
                                                    viewBinding = FragmentWalletBinding(
                                                        swipeRefresh,
                                                        btnTopUp,
                                                        btnViewAll,
                                                        rvTransactions,
                                                        rvWalletCategory,
                                                        swipeRefresh,
                                                        tvBalance,
                                                        tvNoRecord,
                                                        tvOnHold,
                                                        tvPending
                                                    )
                                                    return viewBinding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id of that view into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
