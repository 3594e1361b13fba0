/*
 * Shows one page of the feedback list. It reads its page index from the arguments, observes the
 * view model's result, and either fills a RecyclerView adapter or shows an empty state.
 * initObservers registers the observer, builds the adapter and then calls refreshPage. refreshPage
 * requests active items on page 0 and history on any other page, and routes the response into
 * viewModel.mutableResult for the observer. Tapping an item opens its details by id, and the add
 * text opens the new-feedback screen.
 */
package com.jalletia.residential.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.adapters2.FeedbackAdapter
import app.permissions.PagedResult
import app.permissions.SessionStore
import listener.ItemClickListener
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import condo.FaultReport as Feedback
import com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackListFragment : Hilt_FeedbackListFragment() {

    private val viewModel: FeedbackViewModel by viewModels()

    @Inject lateinit var sessionStore: SessionStore

    private lateinit var feedbackAdapter: FeedbackAdapter
    private var feedbackList: ArrayList<Feedback> = arrayListOf()

    override fun initObservers() {
        // The page index must be set before refreshPage runs at the end of this method, because it
        // selects both the API query and the empty-state text. Without arguments, currentPage
        // keeps its previous value.
        arguments?.let { currentPage = (it.getInt("BUNDLE_ARGS_LIST_PAGE")) }

        viewModel.result.observe(viewLifecycleOwner) {
            val result = it!!
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (result.status) {
                Status.SUCCESS -> {
                    val list = result.data!! as PagedResult<*>
                    // Each success replaces the previous list instead of appending to it. On an
                    // error, feedbackList keeps its last contents, so the empty-state check below
                    // reflects the last successful load.
                    feedbackList = list.entities as ArrayList<Feedback>
                    feedbackAdapter.setItems(feedbackList)
                    viewBinding.rvList.adapter = feedbackAdapter
                }
                else -> showErrorMessage(result.code, message = result.message!!)
            }

            if (feedbackList.size > 0) {
                viewBinding.imgNoRecord.visibility = View.GONE
                viewBinding.tvNoRecordTitle.visibility = View.GONE
                viewBinding.tvNoRecord.visibility = View.GONE
                viewBinding.tvAdd.visibility = View.GONE
            } else {
                // list empty
                if (currentPage == 0) {
                    viewBinding.imgNoRecord.visibility = View.VISIBLE
                    viewBinding.imgNoRecord.setImageResource(R.drawable.empty_feedback)
                    viewBinding.tvAdd.visibility = View.VISIBLE
                    viewBinding.tvAdd.text = getString(R.string.feedback_no_record_add)
                    viewBinding.tvNoRecordTitle.visibility = View.VISIBLE
                    viewBinding.tvNoRecord.visibility = View.VISIBLE
                    viewBinding.tvNoRecordTitle.text = getString(R.string.feedback_submitted_no_record_title)
                    viewBinding.tvNoRecord.text = getString(R.string.feedback_submitted_no_record_desc)
                } else {
                    viewBinding.tvNoRecord.visibility = View.VISIBLE
                    viewBinding.tvNoRecord.text = getString(R.string.feedback_history_no_record)
                }
            }
        }
        // The adapter is created before refreshPage is called, so it exists by the time the
        // requested result reaches the observer.
        feedbackAdapter = FeedbackAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(clickV: View?, objects: Any, position: Int) {
                // The adapter passes the tapped item as Any, and its id becomes the argument for
                // the details screen.
                val id = (objects as Feedback).id
                val bundle = bundleOf(Pair("BUNDLE_ARGS_FEEDBACK_ID", id))
                findNavController().navigate(R.id.action_feedback_details, bundle, null)
            }
        })
        feedbackAdapter.setItems(feedbackList)
        viewBinding.rvList.adapter = feedbackAdapter
        refreshPage()
    }

    override fun initListeners() {
        super.initListeners()
        viewBinding.tvAdd.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == viewBinding.tvAdd) {
            findNavController().navigate(R.id.action_new_feedback, null, null)
        }
    }

    override fun refreshPage() {
        // Nothing is requested while no user data is stored, so the progress bar is not shown
        // either.
        if (sessionStore.userData != null) {
            showProgressBar(true)
            val userProfile = viewModel.sessionStore.userData!!
            // the first tab lists the active feedback, the second one the history
            viewModel.handleCall(
                viewModel.mutableResult,
                viewModel.apiService.getFeedbackList(
                    viewModel.config.condoId,
                    userProfile.authentication.userName,
                    currentPage == 0
                )
            )
        }
    }

    companion object
}
