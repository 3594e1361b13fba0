/*
 * Shows a season-parking application form that either starts a new application or shows and edits
 * an existing one, chosen by the season parking id in the fragment arguments. initObservers first
 * requests the application types; once they arrive and the id is nonzero, it requests the stored
 * record, which fills the fields and, by its status, leaves the form editable or makes it
 * read-only. Each field edit, checkbox tap and image change runs onDataChanged, which posts a
 * FormState to the view model; its validity sets the submit button's alpha, which doSubmit checks,
 * and its modified flag drives the unsaved-changes prompt in goBack. Camera and gallery images
 * share one callback into fileList, which the adapter shows and doSubmit uploads as multipart
 * parts for a create or an update.
 */
package com.jalletia.residential.ui.main.view

import adapters.CardItemViewHolder
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.ManageSeasonParkingViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentManageSeasonParkingBinding
import dialog.AlertDialogFactory
import callback.ImageCallback
import listener.ItemClickListener
import condo.CodeValue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import service.AppServiceLocator
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ManageSeasonParkingFragment : Hilt_ManageSeasonParkingFragment() {
    /**
     * Assigned only in viewBindingRoot; being lateinit, any access before that call throws.
     */
    lateinit var viewBinding: FragmentManageSeasonParkingBinding
    private val viewModel by viewModels<ManageSeasonParkingViewModel>()

    lateinit var imageFileAdapter: CardItemViewHolder
    /**
     * Shared list of attached images: filled by imgCallback and by restoring a stored record,
     * shrunk by item taps in the adapter, and read by onDataChanged and doSubmit.
     */
    var fileList = arrayListOf<File>()
    private var applicationTypeDetailedList: ArrayList<CodeValue> = arrayListOf()
    /**
     * Position in applicationTypeDetailedList of the chosen type; -1 means none, which blocks the
     * terms-and-conditions request in onClick.
     */
    private var selectedApplicationTypeIndex = -1

    @Inject lateinit var sessionStore: SessionStore

    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>
    /**
     * One callback serves both launchGallery and launchCamera, so either source appends to
     * fileList and refreshes the list and form state the same way.
     */
    private val imgCallback = object : ImageCallback {
        override fun onImageReady(imageFile: File, imageUri: Uri) {
            fileList.add(imageFile)
            refreshImageFile()
        }
    }

    /**
     * Only blocks clicks and focus; the text already set stays visible.
     */
    private fun disableField(text: EditText) {
        with(text) {
            isClickable = false
            isFocusable = false
        }
    }

    override fun initObservers() {
        showProgressBar(true)
        // 17 is the project id
        viewModel.handleCall(
            viewModel.mutableParkingList,
            viewModel.apiService.getSystemData(
                viewModel.config.condoId,
                "SEASON_CARPARK_REQUEST_APPLICATION_TYPE"
            )
        )

        // Get season parking id from bundle
        arguments?.let {
            // A missing key gives 0L, which the rest of the fragment treats as a new application.
            val seasonParkingId = it.getLong("BUNDLE_ARGS_SEASON_PARKING_ID")
            viewModel.seasonId = seasonParkingId
        }

        // Set UI for new application
        viewBinding.btnCancel.visibility = View.GONE
        // New-application layout; the mutableParkingSeason observer overrides these settings once
        // an existing record is loaded.
        viewBinding.uploadImageLayout.visibility = View.VISIBLE
        viewBinding.checkboxTAndC.visibility = View.VISIBLE
        viewBinding.tvTermsOfUse.visibility = View.VISIBLE
        viewBinding.tvSubmit.visibility = View.VISIBLE

        // Application types
        viewModel.parkingList.observe(viewLifecycleOwner) {
            val resource = it!!
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    // This replaces the empty list used for the adapter set at the end of
                    // initObservers, so the dropdown gets entries only after this response.
                    applicationTypeDetailedList = resource.data!!.entities as ArrayList<CodeValue>
                    val arrayAdapter = ArrayAdapter(requireActivity(), R.layout.item_text_view, applicationTypeDetailedList.map { it.value })
                    viewBinding.spinnerApplicationType.setAdapter(arrayAdapter)

                    // Get detail of season parking if exists
                    if (viewModel.seasonId != 0L) {
                        showProgressBar(true)
                        // The !! throws if the session holds no user or authentication id.
                        val userId = viewModel.sessionStore.getUserData()?.authentication?.id!!
                        viewModel.handleCall(
                            viewModel.mutableApplications,
                            viewModel.apiService.getSeasonParking(viewModel.config.condoId, userId, viewModel.seasonId)
                        )
                    }
                }

                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // View terms and conditions
        viewModel.seasonList.observe(viewLifecycleOwner) {
            val resource = it!!
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.terms_and_conditions),
                        "BUNDLE_ARGS_WEB_VIEW_URL" to resource.data!!.entities[0].value
                    )
                    findNavController().navigate(R.id.action_terms_of_use, bundle)
                }

                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // Validate form before submit
        viewModel.formState.observe(viewLifecycleOwner) {
            val formState = it!!
            // The alpha is also the validity marker read by doSubmit: 1f when every required field
            // is filled, otherwise 0.5f.
            viewBinding.tvSubmit.alpha = if (formState.isDataValid) 1f else 0.5f
        }

        // Display application details
        viewModel.mutableParkingSeason.observe(viewLifecycleOwner) { record ->
            record?.run {
                /**
                 * The stored list is cleared and rebuilt only when the record has images; with
                 * none, fileList keeps whatever it held.
                 */
                if (vehicleIuImages.isNotEmpty()) {
                    fileList.clear()
                    // Restore the stored vehicle IU images as local files off the main thread
                    val cacheDir = requireContext().cacheDir
                    AppServiceLocator.getInstance().backgroundExecutor.execute {
                        val files = ArrayList<File>()
                        vehicleIuImages.forEachIndexed { index, image ->
                            try {
                                // Files are named by position, such as vehicle_iu_0.jpg and
                                // vehicle_iu_1.jpg, so reloading a record overwrites the earlier
                                // copies.
                                val file = File(cacheDir, "vehicle_iu_$index.jpg")
                                file.writeBytes(Base64.decode(image.filePath, Base64.DEFAULT))
                                files.add(file)
                            } catch (e: Exception) {
                                // A failed decode or write skips only that image, so fewer files
                                // than stored images may be restored.
                                e.printStackTrace()
                            }
                        }
                        // If the fragment has lost its activity, activity is null and the decoded
                        // files are never added to the list.
                        activity?.runOnUiThread {
                            // The flag is read before refreshImageFile, whose onDataChanged() call
                            // marks the form as modified; passing wasModified afterwards puts the
                            // flag back.
                            val wasModified = viewModel.formState.value?.isDataModified == true
                            fileList.addAll(files)
                            refreshImageFile()
                            onDataChanged(wasModified)
                        }
                    }
                }

                // Set the data
                viewBinding.spinnerApplicationType.visibility = View.GONE
                viewBinding.etApplicationType.visibility = View.VISIBLE
                viewBinding.spinnerApplicationType.setText(applicationType)
                /**
                 * indexOfFirst returns -1 when no loaded type has this value, and that blocks the
                 * terms link in onClick.
                 */
                selectedApplicationTypeIndex = applicationTypeDetailedList.indexOfFirst { it.value == applicationType }

                // Display-only copy of the application type
                viewBinding.etApplicationType.setText(applicationType)

                // Set vehicle type
                viewBinding.spinnerVehicleType.setText(vehicleType.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })

                // Set value for edit text
                viewBinding.etCompany.setText(company)
                viewBinding.etName.setText(residentName)
                viewBinding.etContactNoResidence.setText(homeContactNo)
                viewBinding.etContactNoHandPhone.setText(mobileNumber)
                viewBinding.etVehicleRegNo.setText(vehicleNo)
                viewBinding.etVehicleIuNo.setText(iuNumber)
                viewBinding.etVehicleMakeModel.setText(vehicleMakeModel)
                viewBinding.etVehicleColor.setText(vehicleColor)

                // Display update button
                viewBinding.btnCancel.visibility = View.VISIBLE
                viewBinding.tvSubmit.text = getString(R.string.season_parking_update)
                /**
                 * Only APPROVED or OPENED records stay editable; any other status goes to the
                 * read-only branch below.
                 */
                if (status == "APPROVED" || status == "OPENED") {
                    // Even for editable records, the cancel button stays hidden unless the record
                    // allows the resident to cancel.
                    viewBinding.btnCancel.visibility = if (cancellableByResident) View.VISIBLE else View.GONE
                    val title = getString(R.string.season_parking_edit)
                    setMenuBar(title = title)
                } else {
                    // Hide cancel button
                    viewBinding.btnCancel.visibility = View.GONE

                    // Hide check box and term outlet
                    viewBinding.checkboxTAndC.visibility = View.GONE
                    viewBinding.tvTermsOfUse.visibility = View.GONE

                    // Hide update button
                    viewBinding.tvSubmit.visibility = View.GONE

                    // Show vehicle type as a plain field instead of the spinner
                    viewBinding.spinnerVehicleType.visibility = View.GONE
                    viewBinding.etVehicleType.visibility = View.VISIBLE
                    viewBinding.spinnerVehicleType.setText(vehicleType.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })
                    viewBinding.etVehicleType.setText(vehicleType.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })

                    // Disable all field
                    disableField(viewBinding.etCompany)
                    disableField(viewBinding.etName)
                    disableField(viewBinding.etContactNoResidence)
                    disableField(viewBinding.etContactNoHandPhone)
                    disableField(viewBinding.etVehicleRegNo)
                    disableField(viewBinding.etVehicleIuNo)
                    disableField(viewBinding.etVehicleMakeModel)
                    disableField(viewBinding.etVehicleColor)

                    // Disable recycle view action
                    imageFileAdapter.isEditable = false
                    val title = getString(R.string.season_parking_title)
                    setMenuBar(title = title)
                }
                /**
                 * Filling the fields above can fire the text listeners from initListeners, which
                 * post the form as user-modified; this last call recomputes validity with false as
                 * the second FormState argument.
                 */
                onDataChanged(false)
            } ?: run {
                // Set UI for creating new application
                viewBinding.tvSubmit.text = getString(R.string.season_parking_submit)
                viewBinding.btnCancel.visibility = View.GONE

                // Show spinner for choosing application type
                viewBinding.spinnerApplicationType.visibility = View.VISIBLE
                viewBinding.etApplicationType.visibility = View.GONE
            }
        }

        // Season parking detail
        viewModel.applications.observe(viewLifecycleOwner) {
            val resource = it!!
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    val seasonParking = resource.data!!.entity!!
                    // Setting the record here triggers the mutableParkingSeason observer above,
                    // which fills the form; the id from the response replaces the one from the
                    // arguments.
                    viewModel.mutableParkingSeason.value = seasonParking
                    viewModel.seasonId = seasonParking.id
                }
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // Submit result
        viewModel.cancel.observe(viewLifecycleOwner) {
            val resource = it!!
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> findNavController().navigateUp()
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // Cancel result
        viewModel.renew.observe(viewLifecycleOwner) {
            val resource = it!!
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> findNavController().navigateUp()
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // Application type
        val arrayAdapter = ArrayAdapter(requireActivity(), R.layout.item_text_view, applicationTypeDetailedList.map { it.value })
        viewBinding.spinnerApplicationType.setAdapter(arrayAdapter)

        // Spinner vehicle type
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_text_view, resources.getStringArray(R.array.array_list_vehicle))
        viewBinding.spinnerVehicleType.setAdapter(adapter)

        // Set adapter for image recycleview
        imageFileAdapter = CardItemViewHolder(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View, item: Any, position: Int) {
                try {
                    fileList.removeAt(position)
                    // refreshImageFile makes the same visibility change for an empty list, so this
                    // line has no extra effect after it.
                    if (fileList.size < 1) { viewBinding.uploadImageLayout.visibility = View.VISIBLE }
                    refreshImageFile()
                } catch (ex: Exception) { refreshImageFile() }
            }
        })

        viewBinding.rvUploaded.adapter = imageFileAdapter
    }

    /**
     * Keeps the upload prompt and the image list mutually exclusive: zero files shows the prompt,
     * one or more shows the list; it then recomputes the form state as user input.
     */
    private fun refreshImageFile() {
        imageFileAdapter.setItems(fileList)
        if (fileList.size == 0) {
            viewBinding.uploadImageLayout.visibility = View.VISIBLE
            viewBinding.rvUploaded.visibility = View.GONE
        } else {
            viewBinding.uploadImageLayout.visibility = View.GONE
            viewBinding.rvUploaded.visibility = View.VISIBLE
        }
        onDataChanged()
    }

    /**
     * Rebuilds FormState from the current widget values: valid only if all eight text inputs are
     * non-empty, the terms box is checked and at least one image is attached; company and home
     * number are not required.
     */
    private fun onDataChanged(isUserInput: Boolean = true) {
        val application = viewBinding.spinnerApplicationType.text.toString()
        val vehicleType = viewBinding.spinnerVehicleType.text.toString()
        val name = viewBinding.etName.text.toString()
        val handPhone = viewBinding.etContactNoHandPhone.text.toString()
        val vehicleRegNo = viewBinding.etVehicleRegNo.text.toString()
        val vehicleIuNo = viewBinding.etVehicleIuNo.text.toString()
        val vehicleMakeModel = viewBinding.etVehicleMakeModel.text.toString()
        val vehicleColor = viewBinding.etVehicleColor.text.toString()
        val checked = viewBinding.checkboxTAndC.isChecked
        val fileList = fileList

        viewModel.mutableFormState.value = ManageSeasonParkingViewModel.FormState(
            application.isNotEmpty() &&
                vehicleType.isNotEmpty() &&
                name.isNotEmpty() &&
                handPhone.isNotEmpty() &&
                vehicleRegNo.isNotEmpty() &&
                vehicleIuNo.isNotEmpty() &&
                vehicleMakeModel.isNotEmpty() &&
                vehicleColor.isNotEmpty() &&
                checked &&
                fileList.isNotEmpty(),
            isUserInput
        )
    }

    /**
     * Every input is wired to onDataChanged so the submit alpha and the modified flag follow each
     * edit; the buttons and layouts route to onClick.
     */
    override fun initListeners() {
        viewBinding.spinnerApplicationType.setOnItemClickListener { _, _, position, _ ->
            selectedApplicationTypeIndex = position
            onDataChanged()
        }
        viewBinding.spinnerVehicleType.setOnItemClickListener { _, _, _, _ ->
            onDataChanged()
        }
        viewBinding.etCompany.afterTextChanged({ onDataChanged() })
        viewBinding.etName.afterTextChanged({ onDataChanged() })
        viewBinding.etContactNoResidence.afterTextChanged({ onDataChanged() })
        viewBinding.etContactNoHandPhone.afterTextChanged({ onDataChanged() })
        viewBinding.etVehicleRegNo.afterTextChanged({ onDataChanged() })
        viewBinding.etVehicleIuNo.afterTextChanged({ onDataChanged() })
        viewBinding.etVehicleMakeModel.afterTextChanged({ onDataChanged() })
        viewBinding.etVehicleColor.afterTextChanged({ onDataChanged() })
        viewBinding.checkboxTAndC.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) onDataChanged()
        }
        // The fragment is passed as the click listener for each of these views, so onClick must
        // handle each of them.
        viewBinding.tvSubmit.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.cameraLayout.setOnClickListener(this)
        viewBinding.galleryLayout.setOnClickListener(this)
        viewBinding.tvTermsOfUse.setOnClickListener(this)
    }

    /**
     * Builds the multipart body from the form and sends an update when seasonId is nonzero,
     * otherwise a create; the response arrives in the cancel observer.
     */
    private fun doSubmit() {
        // The alpha set by the formState observer acts as the validity gate; at 0.5f a snackbar is
        // shown and nothing is sent.
        if (viewBinding.tvSubmit.alpha != 1f) {
            val message = getString(R.string.season_parking_empty_values)
            showSnackBar(message)
            return
        }
        showProgressBar(true)
        val application = viewBinding.spinnerApplicationType.text.toString()
        // Reverses the title-case display form, for example "Car" becomes "CAR".
        val vehicleType = viewBinding.spinnerVehicleType.text.toString().uppercase()
        val company = viewBinding.etCompany.text.toString()
        val name = viewBinding.etName.text.toString()
        val contactNoResidence = viewBinding.etContactNoResidence.text.toString()
        val contactNoHandPhone = viewBinding.etContactNoHandPhone.text.toString()
        val vehicleRegNo = viewBinding.etVehicleRegNo.text.toString()
        val vehicleIuNo = viewBinding.etVehicleIuNo.text.toString()
        val vehicleMakeModel = viewBinding.etVehicleMakeModel.text.toString()
        val vehicleColor = viewBinding.etVehicleColor.text.toString()
        val fileArrayList = fileList

        // Build form data body
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("residentName", name)
            .addFormDataPart("company", company)
            .addFormDataPart("mobileNumber", contactNoHandPhone)
            .addFormDataPart("homeContactNo", contactNoResidence)
            .addFormDataPart("vehicleType", vehicleType)
            .addFormDataPart("vehicleNo", vehicleRegNo)
            .addFormDataPart("iuNumber", vehicleIuNo)
            .addFormDataPart("vehicleColor", vehicleColor)
            .addFormDataPart("applicationType", application)
            .addFormDataPart("vehicleMakeModel", vehicleMakeModel)
            .apply {
                // Each existing file becomes one more part under the same name
                // vehicleIuImageFiles, sent as image/jpeg; files missing from disk are skipped.
                if (fileArrayList.size > 0) {
                    fileArrayList.indices.forEach { iu ->
                        if (fileArrayList[iu].exists()) {
                            val stream = FileInputStream(fileArrayList[iu])
                            stream.close()
                            addFormDataPart(
                                "vehicleIuImageFiles",
                                fileArrayList[iu].name,
                                fileArrayList[iu].asRequestBody("image/jpeg; charset=utf-8".toMediaType())
                            )
                        }
                    }
                }
            }
        val parts = body.build()
        // The !! throws if the session has no authenticated user, before any request is made.
        val userId = viewModel.sessionStore.getUserData()?.authentication?.id!!
        // A zero id means the record has not been created yet; a nonzero id comes either from the
        // arguments or from the loaded record.
        if (viewModel.seasonId != 0L) {
            viewModel.handleCall(
                viewModel.mutableCancel,
                viewModel.apiService.updateSeasonParking(
                    viewModel.config.condoId,
                    userId,
                    viewModel.seasonId,
                    parts
                )
            )
        } else {
            viewModel.handleCall(
                viewModel.mutableCancel,
                viewModel.apiService.createSeasonParking(
                    viewModel.config.condoId,
                    userId,
                    parts
                )
            )
        }
    }

    /**
     * Dispatches by view identity among the five views registered in initListeners.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvTermsOfUse -> {
                // The index is -1 until a type is picked from the dropdown or matched from a
                // loaded record.
                if (selectedApplicationTypeIndex == -1) {
                    val message = "Please select an application type to view the terms and conditions."
                    showSnackBar(message)
                } else {
                    showProgressBar(true)
                    // The selected type's code is used as the system-data key, and the result
                    // opens the terms page in the seasonList observer.
                    val code = applicationTypeDetailedList[selectedApplicationTypeIndex].code
                    viewModel.handleCall(
                        viewModel.mutableSeasonList,
                        viewModel.apiService.getSystemData(
                            viewModel.config.condoId,
                            code
                        )
                    )
                }
            }

            viewBinding.tvSubmit -> doSubmit()
            viewBinding.btnCancel -> {
                // On confirmation, sends a cancel request whose JSON body is
                // {"activityRecord":{"cancelledReason":"cancel"}}; the response is handled by the
                // renew observer.
                AlertDialogFactory.create(
                    getString(R.string.season_parking_cancel_title),
                    getString(R.string.season_parking_cancel_desc),
                    positiveButton = getString(R.string.yes),
                    negativeButton = getString(R.string.no),
                    positiveListener = {
                        val activityRecord = JsonObject()
                        val body = JsonObject()
                        activityRecord.addProperty("cancelledReason", "cancel")
                        body.add("activityRecord", activityRecord)
                        val userId = viewModel.sessionStore.getUserData()?.authentication?.id!!
                        viewModel.handleCall(
                            viewModel.mutableRenew,
                            viewModel.apiService.cancelSeasonParking(viewModel.config.condoId, userId, viewModel.seasonId, body)
                        )
                    }
                ).show(requireActivity().supportFragmentManager, "")
            }

            viewBinding.galleryLayout -> launchGallery(imgCallback)
            // The camera opens only after the permission callback registered in onCreate reports
            // the permission as granted.
            viewBinding.cameraLayout -> requestPermissionResult.launch(
                PermissionType.Camera2.permissions
            )
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        // Inflates the layout without attaching it to the container and keeps the binding for all
        // later view access.
        return FragmentManageSeasonParkingBinding.inflate(layoutInflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because activity-result launchers must be registered
        // before the fragment is started.
        requestPermissionResult = PermissionHelper.registerPermission(
            this,
            PermissionType.Camera2,
            onGrantedCallback = { launchCamera(imgCallback) },
            "take pictures with the camera"
        )
    }

    /**
     * When the form has unsaved edits, the confirmation dialog is shown and false is returned; the
     * dialog's yes button then navigates up. Otherwise true is returned.
     */
    override fun goBack(): Boolean {
        if ((viewModel.formState.value)?.isDataModified == true) {
            AlertDialogFactory.create(
                getString(R.string.unsaved_changes),
                getString(R.string.unsaved_changes_desc),
                positiveButton = getString(R.string.yes),
                negativeButton = getString(R.string.no),
                positiveListener = { findNavController().navigateUp() },
            ).show(requireActivity().supportFragmentManager, "")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Only new applications get this title here; for loaded records the mutableParkingSeason
        // observer sets the title from the status.
        if (viewModel.seasonId == 0L) {
            val title = getString(R.string.season_parking_new)
            setMenuBar(title = title)
        }
    }
}
