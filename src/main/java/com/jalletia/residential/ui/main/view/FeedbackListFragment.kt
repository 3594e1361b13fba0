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
import com.jalletia.residential.data.model.Feedback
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
        // If the key is missing, getInt yields 0, so the page falls back to the active tab.
        arguments?.let { currentPage = (it.getInt("BUNDLE_ARGS_LIST_PAGE")) }

        viewModel.result.observe(this) {
            val result = it!!
            // The spinner and swipe refresh stop on every result, whether it succeeded or failed.
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (result.status) {
                Status.SUCCESS -> {
                    val list = result.data!! as PagedResult
                    // On failure feedbackList is not replaced, so the empty-state check below uses
                    // the last loaded list.
                    feedbackList = list.entities as ArrayList<Feedback>
                    feedbackAdapter.setItems(feedbackList)
                    viewBinding.recyclerView.adapter = feedbackAdapter
                }
                else -> showErrorMessage(result.code, message = result.message!!)
            }

            if (feedbackList.size > 0) {
                viewBinding.emptyImage.visibility = View.GONE
                viewBinding.emptyTitle.visibility = View.GONE
                viewBinding.emptyDescription.visibility = View.GONE
                viewBinding.addButton.visibility = View.GONE
            } else {
                // list empty
                if (currentPage == 0) {
                    viewBinding.emptyImage.visibility = View.VISIBLE
                    viewBinding.emptyImage.setImageResource(R.drawable.empty_feedback)
                    viewBinding.addButton.visibility = View.VISIBLE
                    viewBinding.addButton.text = getString(R.string.feedback_no_record_add)
                    viewBinding.emptyTitle.visibility = View.VISIBLE
                    viewBinding.emptyDescription.visibility = View.VISIBLE
                    viewBinding.emptyTitle.text = getString(R.string.feedback_submitted_no_record_title)
                    viewBinding.emptyDescription.text = getString(R.string.feedback_submitted_no_record_desc)
                } else {
                    viewBinding.emptyDescription.visibility = View.VISIBLE
                    viewBinding.emptyDescription.text = getString(R.string.feedback_history_no_record)
                }
            }
        }
        // Tapping an item passes its id to the details screen under "BUNDLE_ARGS_FEEDBACK_ID".
        feedbackAdapter = FeedbackAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(clickV: View?, objects: Any, position: Int) {
                val id = (objects as Feedback).id
                val bundle = bundleOf(Pair("BUNDLE_ARGS_FEEDBACK_ID", id))
                findNavController().navigate(R.id.action_feedback_details, bundle, null)
            }
        })
        // The adapter is attached with the current list, empty at first, before the first load.
        feedbackAdapter.setItems(feedbackList)
        viewBinding.recyclerView.adapter = feedbackAdapter
        refreshPage()
    }

    override fun initListeners() {
        super.initListeners()
        viewBinding.addButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == viewBinding.addButton) {
            findNavController().navigate(R.id.action_new_feedback, null, null)
        }
    }

    override fun refreshPage() {
        // With no user profile, nothing is requested and no spinner is shown.
        if (sessionStore.userProfile != null) {
            showProgressBar(true)
            val userProfile = viewModel.sessionStore.userProfile!!
            // the first tab lists the active feedback, the second one the history
            viewModel.execute(
                viewModel._result,
                viewModel.feedbackRepository.getFeedbackList(
                    17L,
                    userProfile.authentication.userName,
                    currentPage == 0
                )
            )
        }
    }

    companion object
}
