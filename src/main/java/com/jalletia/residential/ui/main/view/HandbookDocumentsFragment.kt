/*
 * Shows a list of handbook documents or circulars, fetched for each document identifier passed in
 * the fragment arguments. initObservers decodes JSON pairs of id and title from the bundle and
 * starts one fetch per pair. Each request is enqueued with a HandbookDocumentsCallback given the
 * view model and the pair. The observer on the view model's documents sets the page title and list
 * adapter on success, or shows the error otherwise. In both cases it toggles the no-record text,
 * whose wording depends on the circular flag; swipe refresh and onResume re-run the same fetch.
 */
package com.jalletia.residential.ui.main.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import condo.Announcement as Document
import com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel
import app.adapters2.HandbookDocumentAdapter
import app.callback.HandbookDocumentsCallback
import config.AppBuildConfig
import condo.Announcement
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HandbookDocumentsFragment: Hilt_HandbookDocumentsFragment() {
    private val viewModel: HandbookDocumentsViewModel by viewModels()
    private var adapter: HandbookDocumentAdapter? = null
    /**
     * Each pair holds the numeric id used in the fetch and the text used as the toolbar title; the
     * whole list is replaced from the bundle JSON.
     */
    var documentIdentifierList: ArrayList<Pair<Long,String>> = arrayListOf()
    /**
     * Keyed by each pair's text with empty lists; only its size is read, in onResume.
     */
    private var documentListMap: HashMap<String, ArrayList<Announcement>> = hashMapOf()
    var isCircular: Boolean = false

    @Inject
    lateinit var config: AppBuildConfig

    @Inject
    lateinit var sessionStore: SessionStore

    override fun initObservers() {
        viewBinding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.background_light))

        arguments?.let { bundle ->
            documentIdentifierList.clear()
            // The anonymous TypeToken subclass keeps the generic list type, which Gson needs
            // because erasure would otherwise lose it.
            val listType = object : TypeToken<ArrayList<Pair<Long, String>>>() {}.type
            val jsonString = bundle.getString("BUNDLE_ARGS_DOCUMENT_ID") ?: ""
            isCircular = bundle.getBoolean("BUNDLE_ARGS_IS_CIRCULAR")
            documentIdentifierList = Gson().fromJson(jsonString, listType)
            documentListMap = hashMapOf()
            documentIdentifierList.forEach { documentListMap[it.second] = arrayListOf() }
            getDocumentList()
        }

        viewModel.documents.observe(viewLifecycleOwner) {
            val documentIdentifier = it.documentIdentifier
            // The response, and on success its data, are asserted non-null, so an emission without
            // them throws.
            val localResource = it.response!!
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (localResource.status) {
                Status.SUCCESS -> {
                    setMenuBar(title = documentIdentifier.second)
                    val documentList = localResource.data!!.entities as ArrayList<Document>
                    // A fresh adapter is built for each response, so when several identifiers are
                    // fetched the list shows whichever response arrives last.
                    adapter = HandbookDocumentAdapter(HandbookDocumentClickListener(this@HandbookDocumentsFragment))
                    adapter?.setItems(documentList)
                    viewBinding.rvList.adapter = adapter
                }

                else -> {
                    showErrorMessage(localResource.code, message = localResource.message!!)
                }
            }
            // Runs after both branches: an error before any successful load leaves the adapter
            // null, which counts as empty.
            if (adapter?.items.isNullOrEmpty()) {
                if (isCircular){
                    viewBinding.tvNoRecord.text = getString(R.string.handbook_circular_no_record)
                }else{
                    viewBinding.tvNoRecord.text = getString(R.string.handbook_documents_no_record)
                }
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            } else {
                viewBinding.tvNoRecord.visibility = View.GONE
            }
        }
    }

    override fun refreshPage() {
        getDocumentList()
    }

    override fun onResume() {
        super.onResume()
        // The map stays empty when there were no arguments or the parsed list was empty, so every
        // resume retries the fetch.
        if (documentListMap.size == 0) {
            getDocumentList()
        }
    }

    private fun getDocumentList() {
        if (documentIdentifierList.isNotEmpty()) {
            documentIdentifierList.forEach {
                // Read from the session for each request; a missing user or unit makes the
                // non-null assertion below throw.
                val blockCode = viewModel.sessionStore.getUserData()?.unit?.blockCode
                val apiClient = viewModel.apiService.fetchDocument(viewModel.config.condoId, blockCode!!, it.first)
                apiClient.enqueue(HandbookDocumentsCallback(viewModel, it))
            }
        } else {
            viewBinding.tvNoRecord.visibility = View.VISIBLE
        }
    }
}
