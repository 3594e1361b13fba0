/*
 * Shows one feedback record: it reads the feedback id from the fragment arguments, asks the view
 * model to fetch that record, and renders it. The raw response lands in viewModel.result, which
 * onResourceChanged unpacks into mutableFeedback. A second observer on mutableFeedback fills the
 * text fields and splits the attachments between two image lists. Swipe-to-refresh reruns the same
 * request, and both adapters must exist before the feedback observer fires, since it calls
 * setItems on them.
 */
package com.jalletia.residential.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.ImageAdapter
import com.jalletia.parkplace.R
import databinding.FragmentFeedbackDetailsBinding
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel
import condo.FaultReport
import dagger.hilt.android.AndroidEntryPoint
import listener.ItemClickListener
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackDetailsFragment : Hilt_FeedbackDetailsFragment() {

    @Inject lateinit var sessionStore: SessionStore

    private val viewModel by viewModels<FeedbackDetailsViewModel>()

    /**
     * 0 means no record; both initObservers and reloadFeedback skip the request while it stays 0.
     */
    private var feedbackId: Long = 0L

    private lateinit var viewBinding: FragmentFeedbackDetailsBinding

    private lateinit var adapter: ImageAdapter
    private lateinit var rectifiedImageAdapter: ImageAdapter

    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentFeedbackDetailsBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun initObservers() {
        // Bundle.getLong returns 0 for a missing key, so this is null only when arguments itself
        // is null; an absent id ends up as 0 and no request is sent.
        val receivedFeedbackId = arguments?.getLong(BUNDLE_ARGS_FEEDBACK_ID)
        if (receivedFeedbackId != null) {
            feedbackId = receivedFeedbackId

            if (feedbackId != 0L) {
                // The progress bar is hidden again in onResourceChanged, whatever status comes
                // back.
                showProgressBar(true)

                reloadFeedback()
            }
        }

        adapter = ImageAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
            }
        })

        rectifiedImageAdapter = ImageAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
            }
        })

        viewBinding.rvUploaded.adapter = adapter
        viewBinding.rvRectified.adapter = rectifiedImageAdapter

        viewModel.result.observe(viewLifecycleOwner, this::onResourceChanged)

        viewModel.mutableFeedback.observe(viewLifecycleOwner) { feedback ->
            if (feedback != null) {
                viewBinding.tvReference.text = feedback.serialNo

                val submittedDate = try {
                    // createdDate is read as epoch milliseconds; if formatting throws, the
                    // submitted date is shown blank rather than crashing.
                    SimpleDateFormat("dd MMM yyyy").format(Date(feedback.createdDate))
                } catch (e: Exception) {
                    ""
                }

                viewBinding.tvSubmittedDate.text = getString(R.string.feedback_submitted_date, submittedDate)
                viewBinding.tvType.text = getString(R.string.feedback_type, feedback.subject)
                viewBinding.tvStatus.text = getString(R.string.feedback_status, feedback.statusDesc)
                viewBinding.tvDetail.text = feedback.description

                // Hidden first on every emission so a record without a remark does not keep the
                // previous one on screen.
                viewBinding.tvFaultReportRemarks.visibility = View.GONE

                val faultRemark = feedback.faultReportRemark?.remark
                if (!faultRemark.isNullOrEmpty()) {
                    viewBinding.tvFaultReportRemarks.visibility = View.VISIBLE
                    viewBinding.tvFaultReportRemarks.text = getString(R.string.feedback_fault_report_remarks, faultRemark)
                }

                viewBinding.tvRemarks.visibility = View.GONE
                // Exact, case-sensitive match, so remarks appear only for status "CLOSED" with a
                // non-empty remark.
                if (feedback.status == "CLOSED") {
                    val remarks = feedback.remarks
                    if (!remarks.isNullOrEmpty()) {
                        viewBinding.tvRemarks.visibility = View.VISIBLE
                        viewBinding.tvRemarks.text = getString(R.string.feedback_remarks, remarks)
                    }
                }

                viewBinding.rvUploaded.adapter = adapter
                viewBinding.rvRectified.adapter = rectifiedImageAdapter

                // REPORTED attachments go to the uploaded list, all others to the rectified list
                val (reported, rectified) =
                    feedback.attachments.partition { it.attachmentType == "REPORTED" }

                // For attachments typed REPORTED, RECTIFIED, REPORTED, this list gets two items
                // and the rectified list one. When a side is empty, its old items stay in the
                // adapter but the section is hidden.
                if (reported.isNotEmpty()) {
                    adapter.setItems(ArrayList(reported))
                    viewBinding.layoutUploaded.visibility = View.VISIBLE
                } else {
                    viewBinding.layoutUploaded.visibility = View.GONE
                }

                if (rectified.isNotEmpty()) {
                    rectifiedImageAdapter.setItems(ArrayList(rectified))
                    viewBinding.layoutRectified.visibility = View.VISIBLE
                } else {
                    viewBinding.layoutRectified.visibility = View.GONE
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    private fun reloadFeedback() {
        if (feedbackId != 0L) {
            viewModel.handleCall(viewModel.mutableResult,
                viewModel.apiService.getFeedbackDetails(viewModel.config.condoId, feedbackId))
        }
    }

    private fun onResourceChanged(resource: Resource<*>) {
        showProgressBar(false)
        // Stops the pull-to-refresh spinner whether the load came from initObservers or a swipe.
        viewBinding.swipeRefresh.isRefreshing = false

        // Every status other than SUCCESS goes to the error path, which throws if the message is
        // null.
        when (resource.status) {
            Status.SUCCESS -> {
                // Unchecked cast; a SUCCESS with null data throws here instead of clearing the
                // screen.
                val response =
                    resource.data!! as PagedResult<FaultReport>
                val feedback = response.entity

                viewModel.mutableFeedback.value = feedback
            }

            else -> showErrorMessage(resource.code, message = resource.message!!)
        }
    }

    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            // Uses the same feedbackId, so refreshing does nothing when no id was passed, and the
            // spinner is not stopped here.
            reloadFeedback()
        }
    }

    companion object {
        /**
         * Key under which the caller must store the feedback id as a Long.
         */
        const val BUNDLE_ARGS_FEEDBACK_ID = "BUNDLE_ARGS_FEEDBACK_ID"
    }
}
