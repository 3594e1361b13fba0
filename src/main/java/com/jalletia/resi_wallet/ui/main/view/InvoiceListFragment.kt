/*
 * Shows a paged list of invoices for the list chosen by the "BUNDLE_ARGS_LIST_PAGE" argument, and
 * opens invoice details on tap. refreshPage resets the paging state and asks the view model for
 * page 1. The observer on viewModel.invoices either replaces or appends items depending on
 * page.first, then updates hasNext and pageToLoad. The scroll listener asks for the next page only
 * at the bottom of the scroll view, when no load is running and more pages exist. The loading,
 * hasNext and pageToLoad fields are shared by the listener, the observer and refreshPage.
 */
package com.jalletia.resi_wallet.ui.main.view

import app.ui.adapter.InvoiceAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalletia.resi_common.utils.Status
import app.model.Invoice
import com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.permissions.SessionStore
import listener.ItemClickListener
import com.jalletia.parkplace.R.string as StringsApp
import com.jalletia.parkplace.R.id as ViewIds
import javax.inject.Inject

@AndroidEntryPoint
class InvoiceListFragment : Hilt_InvoiceListFragment() {

    private val viewModel by viewModels<InvoiceViewModel>()

    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var invoiceListAdapter: InvoiceAdapter

    private var invoiceList = ArrayList<Invoice>()

    /**
     * Stops duplicate page requests; it is set when a next page is requested and cleared by every
     * response, success or error.
     */
    var loading = false
    var hasNext = false
    /**
     * Page number sent with the next request; it is reset to 1 on refresh and advanced after each
     * successful response.
     */
    var pageToLoad = 1

    override fun initListeners() {
        super.initListeners()
        val layoutManager = viewBinding.rvList.layoutManager as LinearLayoutManager
        // load the next page once the scroll view reaches its bottom
        viewBinding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                val totalChildren = layoutManager.itemCount
                val lastVisibleChild = layoutManager.findLastVisibleItemPosition()
                logger.error { "total: $totalChildren, last: $lastVisibleChild" }

                // Loads more only once the last item is visible; with 20 items, lastVisibleChild
                // must reach 19 so that 20 <= 20 holds.
                if (!loading && totalChildren <= lastVisibleChild + 1) {
                    if (hasNext) {
                        loading = true
                        showLoadingBar(true)
                        viewModel.loadInvoices(currentPage, pageToLoad)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        arguments?.let {
            currentPage = it.getInt("BUNDLE_ARGS_LIST_PAGE")
        }
        viewModel.invoices.observe(viewLifecycleOwner) {
            showProgressBar(false)
            showLoadingBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            loading = false
            when (it.status) {
                Status.SUCCESS -> {
                    val page = it.data!!.page
                    // A first page replaces the held list and the adapter contents, while later
                    // pages are appended to the adapter only.
                    if (page.first) {
                        invoiceList = it.data!!.entities as ArrayList<Invoice>
                        invoiceListAdapter.setItems(invoiceList)
                    } else {
                        invoiceListAdapter.addItems(it.data!!.entities as ArrayList<Invoice>)
                    }
                    hasNext = page.hasNext
                    pageToLoad++
                }
                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }

            // With nothing held, a currentPage of 0 shows the outstanding-bills text and any other
            // value shows the paid-bills text.
            if (invoiceList.size > 0) {
                viewBinding.tvNoRecord.visibility = View.GONE
            } else {
                if (currentPage == 0) {
                    viewBinding.tvNoRecord.text = getString(StringsApp.bills_outstanding_no_record)
                } else {
                    viewBinding.tvNoRecord.text = getString(StringsApp.bills_paid_no_record)
                }
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }

        // setup the adapter with empty list
        invoiceListAdapter = InvoiceAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, pos: Int) {
                val data = objects as Invoice
                val bundle = bundleOf("BUNDLE_ARGS_TRANSACTION_ID" to data.id)
                // The tapped invoice's id is passed under "BUNDLE_ARGS_TRANSACTION_ID" to the
                // details destination.
                findNavController().navigate(ViewIds.action_invoice_details, bundle)
            }
        })
        // The adapter starts from the current list, which is normally empty, before refreshPage
        // triggers the first load.
        invoiceListAdapter.setItems(invoiceList)
        viewBinding.rvList.adapter = invoiceListAdapter

        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    override fun refreshPage() {
        invoiceList.clear()
        invoiceListAdapter.clearItems()
        // Resetting the page to 1 and hasNext to false stops scrolling from requesting more pages
        // until a fresh response arrives.
        pageToLoad = 1
        hasNext = false
        // Without session user data, no request is made, so the observer never runs and the
        // empty-state text is not updated.
        if (sessionStore.userData != null) {
            showProgressBar(true)
            viewModel.loadInvoices(currentPage, pageToLoad)
        }
    }

    companion object
}
