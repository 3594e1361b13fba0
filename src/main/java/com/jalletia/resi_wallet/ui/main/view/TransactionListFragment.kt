/*
 * Shows the session user's transactions as a paged list, loading page 1 on refresh and later pages
 * when the scroll view reaches its bottom. initObservers registers the result observer, builds the
 * adapter and then calls refreshPage. The scroll listener asks the view model for pageToLoad only
 * while loading is false and hasNext is true. Each result clears the loading indicators. A first
 * page replaces the list and other pages are appended, then hasNext is updated and pageToLoad is
 * advanced.
 */
package com.jalletia.resi_wallet.ui.main.view

import app.ui.adapter.TransactionAdapter
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalletia.resi_common.utils.Status
import app.model.DepositTransaction as Transaction
import com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.ItemClickListener
import com.jalletia.parkplace.R.string as StringIds
import com.jalletia.parkplace.R.id as ViewIds
import androidx.core.os.bundleOf

@AndroidEntryPoint
class TransactionListFragment : Hilt_TransactionListFragment() {

    private val viewModel: TransactionListViewModel by viewModels()

    /**
     * Holds the entities of the first page; later pages are handed straight to the adapter and are
     * not added here.
     */
    private var transactionList = arrayListOf<Transaction>()
    private lateinit var transactionListAdapter: TransactionAdapter

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * pageToLoad is the next page number to request, hasNext comes from the last successful page,
     * and loading blocks duplicate requests until a result arrives.
     */
    var pageToLoad = 1
    var hasNext = false
    var loading = false

    override fun initListeners() {
        super.initListeners()
        val layoutManager = viewBinding.rvList.layoutManager as LinearLayoutManager
        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Load the next page once the scroll view reaches its bottom
            if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                val totalItemCount = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                logger.error { "total: $totalItemCount, last: $lastVisible" }

                // For example, with 20 items and last visible position 19, 20 <= 20 holds, so the
                // next page is requested once, provided hasNext is true.
                if (!loading && totalItemCount <= (lastVisible + 1)) {
                    if (hasNext) {
                        showLoadingBar(true)
                        loading = true
                        viewModel.loadTransactions(pageToLoad)
                    }
                }
            }
        })
    }

    override fun initObservers() {
        viewModel.transactions.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            showLoadingBar(false)
            loading = false
            viewBinding.swipeRefresh.isRefreshing = false
            when(result.status) {
                Status.SUCCESS -> {
                    val response = result.data!!
                    // A first page means a fresh load, so the list is swapped out instead of
                    // appended to.
                    if(response.page.first) {
                        transactionList = response.entities as ArrayList<Transaction>
                        transactionListAdapter.setItems(transactionList)
                    } else {
                        transactionListAdapter.addItems(response.entities as ArrayList<Transaction>)
                    }
                    hasNext = response.page.hasNext
                    // The page number advances only on success, so after an error the same page is
                    // requested again.
                    pageToLoad++
                }
                else -> {
                    // Nothing is appended, and loading was already reset above, so scrolling can
                    // retry.
                    showErrorMessage(result.code, message = result.message!!)
                }
            }

            if (transactionList.size > 0) {
                viewBinding.tvNoRecord.visibility = View.GONE
            } else {
                viewBinding.tvNoRecord.text = getString(StringIds.transaction_no_record)
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }

        // Clicking an item opens the transaction screen, passing the clicked item's id under the
        // bundle key.
        transactionListAdapter = TransactionAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                val transaction = objects as Transaction
                findNavController().navigate(ViewIds.action_list_to_transaction, bundleOf(
                    "BUNDLE_ARGS_TRANSACTION_ID" to transaction.id
                ))
            }
        })
        transactionListAdapter.setItems(transactionList)

        viewBinding.rvList.adapter = transactionListAdapter

        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    override fun refreshPage() {
        transactionList.clear()
        transactionListAdapter.clearItems()

        pageToLoad = 1
        hasNext = false
        // Without user data no request is made, so the list stays cleared and no progress bar is
        // shown.
        if (sessionStore.userData != null) {
            showProgressBar(true)
            viewModel.loadTransactions(pageToLoad)
        }
    }

}
