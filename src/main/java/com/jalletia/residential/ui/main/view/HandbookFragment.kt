/*
 * Shows the handbook screen: it asks the view model for document categories, splits them into
 * circulars and all other categories, and lets the user open either group on the documents
 * destination. initObservers ties onDocumentsResult to the view model's result and then starts the
 * first load; swipe-to-refresh calls the same loadHandbook, so every result comes back through the
 * same handler, which rebuilds both id lists and the adapter. Navigation passes the chosen (id,
 * name) pairs as a Gson JSON array string under BUNDLE_ARGS_DOCUMENT_ID, and the circulars button
 * also sets BUNDLE_ARGS_IS_CIRCULAR to true.
 */
package com.jalletia.residential.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.adapters2.HandbookAdapter
import com.google.gson.Gson
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import condo.Category as DocumentCategory
import com.jalletia.residential.ui.main.viewmodel.HandbookViewModel
import databinding.FragmentHandbookBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listener.ItemClickListener
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore

@AndroidEntryPoint
class HandbookFragment : Hilt_HandbookFragment(), View.OnClickListener {
    private val viewModel: HandbookViewModel by viewModels()
    /**
     * Pairs of (category id, name) for categories named exactly "Circulars"; refilled on every
     * successful result and sent as one JSON list when tvCirculars is tapped.
     */
    private var circularsId: ArrayList<Pair<Long, String>> = ArrayList()
    /**
     * Pairs of (id, name) for every other category; they become the adapter items, and an empty
     * list hides the useful-info section.
     */
    private var userManualsId: ArrayList<Pair<Long, String>> = ArrayList()
    /**
     * Replaced with a new instance on each successful result, so it is only set once the first
     * success has arrived.
     */
    private lateinit var adapter: HandbookAdapter
    private lateinit var viewBinding: FragmentHandbookBinding

    @Inject
    lateinit var sessionStore: SessionStore

    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentHandbookBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun initListeners() {
        // Refresh only reloads; the spinner is stopped again in onDocumentsResult when the result
        // arrives.
        viewBinding.swipeRefreshLayout.setOnRefreshListener { onRefreshRequested(this) }
        viewBinding.tvCirculars.setOnClickListener(this)
    }

    override fun initObservers() {
        // Tied to viewLifecycleOwner so updates stop with the view; the progress bar shown next is
        // hidden in onDocumentsResult whatever the status.
        viewModel.result.observe(viewLifecycleOwner) { onDocumentsResult(this, it) }
        showProgressBar(true)
        viewModel.loadHandbook()
    }

    override fun onClick(v: View?) {
        when (v){
            viewBinding.tvCirculars -> {
                // The whole list is serialized, e.g. one entry (7, "Circulars") becomes
                // [{"first":7,"second":"Circulars"}].
                val idJson = Gson().toJson(circularsId)
                val bundle = bundleOf(
                    Pair("BUNDLE_ARGS_DOCUMENT_ID", idJson),
                    Pair("BUNDLE_ARGS_IS_CIRCULAR", true)
                )
                findNavController().navigate(R.id.dest_handbook_documents, bundle, null)
            }
        }
    }

    companion object {
        /**
         * Handle documents result
         *
         * @param resource result
         */
        @JvmStatic
        private fun onDocumentsResult(self :HandbookFragment, resource: Resource<PagedResult<DocumentCategory>>) {
            // Both indicators are cleared before the status check so neither stays on after an
            // error.
            self.showProgressBar(false)
            self.viewBinding.swipeRefreshLayout.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    val data = resource.data

                    // Cleared first so a refresh replaces the previous lists instead of appending
                    // duplicates.
                    self.circularsId.clear()
                    self.userManualsId.clear()
                    (data!!.entities as ArrayList<DocumentCategory>).forEach {
                        // Case-sensitive exact match; any other name, including "circulars", goes
                        // to userManualsId.
                        if (it.name == "Circulars") {
                            self.circularsId.add(Pair(it.id, it.name))
                            self.viewBinding.tvCirculars.visibility = View.VISIBLE
                            self.viewBinding.tvTitleGeneral.visibility = View.VISIBLE
                        }else{
                            self.userManualsId.add(Pair(it.id, it.name))
                        }
                    }
                    // With no non-circular categories the useful-info section is hidden.
                    if (self.userManualsId.size < 1) {
                        self.viewBinding.layoutUsefulInfo.visibility = View.GONE
                    } else {
                        self.viewBinding.layoutUsefulInfo.visibility = View.VISIBLE
                    }

                    self.adapter = HandbookAdapter(ItemClickListener { itemView, item, pos ->
                        run {
                            // Items are the pairs from userManualsId, so a click sends a
                            // one-element list, e.g. [{"first":12,"second":"Pool"}], without the
                            // circular flag.
                            item as Pair<Long, String>
                            val newList = ArrayList<Pair<Long, String>>()
                            newList.add(item)
                            val idJson = Gson().toJson(newList)
                            val bundle = bundleOf(
                                Pair("BUNDLE_ARGS_DOCUMENT_ID", idJson)
                            )
                            self.findNavController()
                                .navigate(R.id.dest_handbook_documents, bundle, null)
                        }
                    })
                    self.adapter.setItems(self.userManualsId)
                    self.viewBinding.expandableRecyclerView.adapter = self.adapter
                }
                else -> {
                    // Any status other than SUCCESS shows the resource's code and message as an
                    // error.
                    self.showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        @JvmStatic
        private fun onRefreshRequested(self: HandbookFragment) {
            // The swipe layout already shows its own indicator, so the progress bar is not shown
            // here.
            self.viewModel.loadHandbook()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the menu bar is set again when returning from the documents
        // screen.
        setMenuBar()
    }

}
