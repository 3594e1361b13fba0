/*
 * Shows a form where a resident picks a subject, types details and attaches photos, then submits
 * it as a multipart request and switches to a confirmation panel showing the returned serial
 * number. The subject choices come from a system config request sent at the end of initObservers;
 * an empty config value keeps the bundled list. Every edit posts a FormState whose validity sets
 * the submit button's alpha, and doSubmit reads that alpha back as its gate. fileList is shared by
 * the image callback, the remove-click handler and doSubmit. The camera permission launcher must
 * be registered in onCreate, before the view exists.
 */
package com.jalletia.residential.ui.main.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.NewFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import adapters.CardItemViewHolder
import callback.ImageCallback
import listener.ItemClickListener
import databinding.FragmentNewFeedbackBinding
import dialog.AlertDialogFactory
import condo.FaultReport
import logging.FileUploadError
import model.SystemConfigEntry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.EntityListResponse
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import util.ViewUtils
import app.permissions.afterTextChanged

@AndroidEntryPoint
class NewFeedbackFragment : Hilt_NewFeedbackFragment() {

    private lateinit var viewBinding: FragmentNewFeedbackBinding

    @Inject lateinit var sessionStore: SessionStore

    private val viewModel: NewFeedbackViewModel by viewModels()
    /**
     * Attached images in display order; positions here match the adapter rows, since every change
     * re-sets the adapter from this list.
     */
    private val fileList = ArrayList<File>()

    private lateinit var imageFileAdapter: CardItemViewHolder

    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    /**
     * Inflates and binds in one step; every later use of viewBinding depends on this having run
     * first.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val root = layoutInflater.inflate(R.layout.fragment_new_feedback, container, false)
        viewBinding = FragmentNewFeedbackBinding.bind(root)
        return root
    }

    override fun initObservers() {
        viewModel.submit.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val listDefault = resources.getStringArray(R.array.array_list_feedback)
                    var adapter = ArrayAdapter(requireActivity(), R.layout.item_text_view, listDefault)

                    // A success here carries the subject config, whose value is one
                    // comma-separated string.
                    val data = it.data as EntityListResponse<SystemConfigEntry>
                    val line = data.entity.value

                    // For example "Lift,Lighting,Other" gives three entries; items are not
                    // trimmed, so "Lift, Lighting" keeps the leading space.
                    if (line.isNotEmpty()) adapter = ArrayAdapter(requireActivity(), R.layout.item_text_view, line.split(Regex(",")))
                    viewBinding.spinnerFeedback.setAdapter(adapter)
                }
                else -> { showErrorMessage(it.errorCode, message = it.message!!) }
            }
        }

        viewModel.formState.observe(viewLifecycleOwner) {
            // The alpha is the only record of validity that doSubmit checks, so it must stay
            // exactly 1f when valid.
            viewBinding.tvSubmit.alpha = if (it.isDataValid) 1f else 0.5f
        }

        // Runs when a FaultReport is stored into mutableResult; a null value skips the panel swap
        // but the menu bar is still set to -1.
        viewModel.mutableResult.observe(viewLifecycleOwner, {
            it?.apply {
                val msg = getString(R.string.feedback_thank_desc, this.serialNo)
                viewBinding.tvFeedbackSubmitted.text = msg
                viewBinding.submittedFeedbackLayout.visibility = View.VISIBLE
                viewBinding.mainLayout.visibility = View.GONE
            }
            setMenuBar(-1)
        })

        viewModel.feedbackResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data as EntityListResponse<FaultReport>
                    // Storing the entity triggers the mutableResult observer, which shows the
                    // confirmation panel.
                    viewModel.mutableResult.value = data.entity
                    data.entity.id
                }
                else -> { showErrorMessage(it.errorCode, message = it.message!!) }
            }
        }

        ViewUtils.styleFieldLabel(viewBinding.tvFeedbackType)
        ViewUtils.styleFieldLabel(viewBinding.tvFeedbackDetail)

        // A click on an uploaded image removes it; an out-of-range position is caught and the
        // adapter is simply refreshed from the current list.
        imageFileAdapter = CardItemViewHolder(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                try {
                    fileList.removeAt(position)
                    // Brings back the upload prompt once the last image is gone, reversing what
                    // imgCallback hides.
                    if (fileList.size < 1) viewBinding.uploadImageLayout.visibility = View.VISIBLE
                    imageFileAdapter.setItems(fileList)
                } catch (e: Exception) {
                    imageFileAdapter.setItems(fileList)
                }
                imageFileAdapter.notifyDataSetChanged()
            }
        })
        viewBinding.rvUploaded.adapter = imageFileAdapter

        //add predefined subject
        viewModel.executeRequest(viewModel.mutableSubmit,
                viewModel.apiService.getSystemConfig(viewModel.config.condoId, "FAULT_REPORT_SUBJECT"))
    }

    override fun initListeners() {
        viewBinding.tvSubmit.setOnClickListener(this)
        viewBinding.tvClose.setOnClickListener(this)
        viewBinding.galleryLayout.setOnClickListener(this)
        viewBinding.cameraLayout.setOnClickListener(this)

        viewBinding.spinnerFeedback.setOnItemClickListener { _, _, _, _ ->
            doTextChanged()
        }

        viewBinding.etDetail.afterTextChanged({ doTextChanged() })
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvSubmit -> doSubmit()
            viewBinding.tvClose -> findNavController().navigateUp()
            viewBinding.galleryLayout -> launchGallery(imgCallback)
            viewBinding.cameraLayout -> PermissionHelper
                    .launchPermissionRequest(requestPermissionResult, PermissionType.Camera2)
        }
    }

    private fun doSubmit() {
        // Validity comes from the submit button alpha set by the formState observer rather than
        // from rereading the fields.
        if (viewBinding.tvSubmit.alpha != 1f) {
            val msg = getString(R.string.feedback_empty_values)
            showSnackBar(msg)
            return
        }

        showProgressBar(true)
        val subject = viewBinding.spinnerFeedback.text.toString()
        val description = viewBinding.etDetail.text.toString()
        val session = viewModel.sessionStore.getSessionData()!!
        val mobileNumber = viewModel.sessionStore.getAccountInfo()?.personDetails?.mobileNumber
        // Falls back to an empty string so the contactNumber part is always sent.
        val contactNumber = if (mobileNumber != null && mobileNumber.numberWithCountryCode.isNotEmpty())
            mobileNumber.numberWithCountryCode else ""

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("subject", subject)
        builder.addFormDataPart("description", description)
        builder.addFormDataPart("userId", session.authentication.userName.orEmpty())
        builder.addFormDataPart("condoUnitId", session.unit!!.id.toString())
        builder.addFormDataPart("blockNo", session.unit!!.blockNo.orEmpty())
        builder.addFormDataPart("unitNo", session.unit!!.unitNo.orEmpty())
        builder.addFormDataPart("location", "PARKPLACE")
        builder.addFormDataPart("submittedBy", session.roles[0])
        builder.addFormDataPart("contactNumber", contactNumber)
        // Each file is checked separately, so one unreadable file is logged and skipped while the
        // others are still attached.
        if (fileList.size > 0) {
            for (index in 0 until fileList.size) {
                try {
                    if (fileList[index].exists()) {
                        // Opening and closing a stream makes an unreadable file throw here, inside
                        // the try, rather than while the request body is being sent.
                        FileInputStream(fileList[index]).close()
                        // Every attachment is labelled JPEG whatever its source.
                        val mediaType = "image/jpeg; charset=utf-8".toMediaType()
                        builder.addFormDataPart("uploadfiles", fileList[index].name,
                                fileList[index].asRequestBody(mediaType))
                    }
                } catch (e: Exception) {
                    viewModel.errorLogger.error(e, FileUploadError)
                }
            }
        }
        // The response goes into mutableFeedbackResult, which the feedbackResult observer handles
        // by hiding the progress bar and either storing the entity or showing the error.
        viewModel.executeRequest(viewModel.mutableFeedbackResult,
                viewModel.apiService.submitFeedback(viewModel.config.condoId, builder.build()))
    }

    private fun doTextChanged() {
        val subject = viewBinding.spinnerFeedback.text.toString()
        val details = viewBinding.etDetail.text.toString()
        // postValue delivers on the main thread later, so the alpha update can lag the keystroke
        // slightly.
        viewModel.mutableFormState.postValue(
                NewFeedbackViewModel.FormState(subject.isNotEmpty() && details.isNotEmpty()))
    }

    /**
     * Used by both the gallery and camera paths; each ready image is appended and the upload
     * prompt hidden.
     */
    private val imgCallback = object : ImageCallback {
        override fun onImageReady(file: File, uri: Uri) {
            fileList.add(file)
            viewBinding.uploadImageLayout.visibility = View.GONE
            imageFileAdapter.setItems(fileList)
        }
    }

    override fun goBack(): Boolean {
        val state = viewModel.formState.value
        // Only a form state flagged as modified triggers the confirmation; with no state posted
        // yet, leaving proceeds at once.
        if (state?.isDataModified == true) {
            AlertDialogFactory.newInstance(
                    getString(R.string.unsaved_changes), getString(R.string.unsaved_changes_desc),
                    positiveButton = getString(R.string.yes),
                    negativeButton = getString(R.string.no),
                    positiveListener = { findNavController().navigateUp() },
                    isCancelable = true
            ).show(requireActivity().supportFragmentManager, "")
            // Returns false while the dialog is up; its Yes button performs navigateUp itself.
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, so this
        // cannot move into a click handler; the camera opens only after the permission is granted.
        requestPermissionResult = PermissionHelper.registerPermissionRequest(this@NewFeedbackFragment,
                PermissionType.Camera2, { launchCamera(imgCallback) }, "take pictures with the camera")
    }

    override fun onResume() {
        super.onResume()
        // After a return from another screen, the reduced menu bar stays in place if the
        // confirmation panel is still showing.
        if (viewBinding.submittedFeedbackLayout.visibility == View.VISIBLE) setMenuBar(-1)
        else setMenuBar()
    }
}
