/*
 * Builds the screen where a user creates a new one-time invite or edits an existing one, then
 * uploads it as a multipart form and offers to share the result. A nonzero visitor id from the
 * arguments selects edit mode, which loads the invite, fills the form and then loads the venue
 * list; with a zero id only the venue list is loaded. Text watchers revalidate the required fields
 * on every change and push a form state whose validity enables the top-bar action, and that action
 * runs isValidated and then saveDetails. The chosen date and time live in one shared Calendar that
 * the pickers change and onResume rebuilds from the field text. Between onStart and onStop the
 * process-wide default time zone may be switched to the app zone, so all date formatting here uses
 * that zone.
 */
package com.jalletia.resi_visitor.ui.main.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import binding.ManageOneTimeInviteBinding
import callback.ButtonCallback
import callback.ImageCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalletia.sphlib.view.CustomAspectImageView
import com.jalletia.resi_common.utils.Status
import app.event.Event
import app.event.Room as Venue
import com.jalletia.resi_visitor.R
import com.jalletia.resi_visitor.ui.main.viewmodel.ManageOneTimeInviteViewModel
import com.weiwangcn.betterspinner.library.BetterSpinner
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.AppLogs
import app.permissions.DateFormatter
import app.permissions.DigestErrorMessage
import app.permissions.PagedResult
import app.permissions.FileStreamErrorMessage
import app.permissions.Md5CloseErrorMessage
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import util.TextWatcherInsert

/**
 * Hilt injects sessionStore into this fragment and supplies its view model through the viewModels
 * delegate.
 */
@AndroidEntryPoint
class ManageOneTimeInviteFragment : Hilt_ManageOneTimeInviteFragment() {

    private lateinit var viewBinding: ManageOneTimeInviteBinding
    private val viewModel: ManageOneTimeInviteViewModel by viewModels()
    /**
     * The same list backs each ArrayAdapter made here, so clearing and refilling it changes what
     * the venue spinner shows; index 0 is always the "Home" entry added before any loaded venues.
     */
    private val venueList = ArrayList<Venue>()
    private lateinit var adapter: ArrayAdapter<Venue>
    /**
     * Zero means create mode; any other value is the id of the invite being edited, and it is
     * reset from the loaded invite on success.
     */
    private var visitorId: Long = 0

    /**
     * Image picked or taken by the user; it is sent with the next save only while it is non-null
     * and the file exists, and the remove button sets it back to null.
     */
    var uploadedImage: File? = null
    /**
     * Holds both the chosen day and the chosen time, because the date picker changes only year,
     * month and day and the time picker changes only hour and minute.
     */
    var selectedDate: Calendar? = null
    /**
     * Last invite received from the server, kept so shareInvite can read its share text.
     */
    private var oneTimeInvite: Event? = null

    /**
     * Registered in onCreate and launched from the image-source dialog when the camera option is
     * chosen.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    /**
     * Zone to restore in onStop after onStart may have replaced the default with appTimeZone.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Valid only when all six required fields hold text; description and venue are not checked
     * here. Each call posts a fresh FormState, so observers of formState run again.
     */
    private fun doTextChanged(refresh: Boolean = true) {
        val title = viewBinding.etInviteTitle.text.toString()
        val date = viewBinding.etInviteDate.text.toString()
        val startTime = viewBinding.etStartTime.text.toString()
        val noGuests = viewBinding.etNoGuests.text.toString()
        val name = viewBinding.etHostName.text.toString()
        val mobileNo = viewBinding.etMobileNo.text.toString()

        val valid = title.isNotEmpty() && date.isNotEmpty() && startTime.isNotEmpty() && noGuests.isNotEmpty() && name.isNotEmpty() && mobileNo.isNotEmpty()
        viewModel.formStateSource.value = ManageOneTimeInviteViewModel.FormState(valid, refresh)
    }

    /**
     * Sends every form field as a text part and adds the image parts only when a picked file
     * exists. When selectedDate is null the "from" part holds the text "null", because toString is
     * called on the null result. Edit mode calls updateInvite and create mode calls createInvite,
     * and both results arrive through updateSource, which the update observer handles.
     */
    private fun saveDetails() {
        showProgressBar(true)
        val strUploadedImage = uploadedImage
        val strDate = selectedDate?.timeInMillis.toString()
        val strEventName = viewBinding.etInviteTitle.text.toString()
        val strCompany = viewBinding.spinnerVenue.text.toString()
        val strMessage = viewBinding.etDescOptional.text.toString()
        val strCapacity = viewBinding.etNoGuests.text.toString()
        val strHostName = viewBinding.etHostName.text.toString()
        val strHostMobileNumber = viewBinding.etMobileNo.text.toString()
        val inviteId = visitorId

        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        multipartBuilder.addFormDataPart("name", strEventName)
        multipartBuilder.addFormDataPart("from", strDate)
        // The venue part is the spinner's displayed text, not an id.
        multipartBuilder.addFormDataPart("venue", strCompany)
        multipartBuilder.addFormDataPart("message", strMessage)
        multipartBuilder.addFormDataPart("capacity", strCapacity)
        multipartBuilder.addFormDataPart("hostName", strHostName)
        multipartBuilder.addFormDataPart("hostMobileNumber", strHostMobileNumber)

        // The checksum, file name and content type go only with an uploaded file, so none of these
        // parts exist when there is no image.
        if (strUploadedImage != null && strUploadedImage.exists()) {
            // MD5 checksum of the image as 32 hex digits, null if the file could not be opened
            val md5 = run {
                // A failure to get the digest or open the stream ends the run block with null, and
                // the !! after the block then throws.
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: Exception) {
                    AppLogs.e(DigestErrorMessage)
                    return@run null
                }
                val inputStream = try {
                    FileInputStream(strUploadedImage)
                } catch (e: Exception) {
                    AppLogs.e(FileStreamErrorMessage)
                    return@run null
                }
                // Reads the file in 8 KB chunks so the whole image is never held in memory; the
                // loop stops at end of stream, when read returns -1.
                val buffer = ByteArray(8192)
                try {
                    var read = inputStream.read(buffer)
                    while (read > 0) {
                        digest.update(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                    // The positive sign argument keeps a digest whose first byte is 0x80 or more
                    // from becoming a negative number.
                    val bigInt = BigInteger(1, digest.digest())
                    // toString(16) drops leading zeros, so a 31-digit hex value is left-padded to
                    // 32 characters with one space, which replace then turns into "0".
                    String.format("%32s", bigInt.toString(16)).replace(' ', '0')
                } catch (e: Exception) {
                    throw RuntimeException("Unable to process file for MD5", e)
                } finally {
                    // The stream is closed on both success and failure; a failed close is only
                    // logged and does not change the result.
                    try {
                        inputStream.close()
                    } catch (e: Exception) {
                        AppLogs.e(Md5CloseErrorMessage)
                    }
                }
            }!!
            val imgAttachmentFileUri = Uri.fromFile(strUploadedImage)
            val contentType = DateFormatter.getMimeType(imgAttachmentFileUri)!!
            val fileType = contentType.toMediaType()
            multipartBuilder.addFormDataPart("uploadfile", strUploadedImage.name, strUploadedImage.asRequestBody(fileType))
            multipartBuilder.addFormDataPart("fileName", strUploadedImage.name)
            multipartBuilder.addFormDataPart("contentType", contentType)
            multipartBuilder.addFormDataPart("checksum", md5)
        }

        // In edit mode deleteImage is "true" exactly when no existing image file is present, for
        // example after the remove button cleared uploadedImage, and "false" when a file will be
        // uploaded.
        if (inviteId != 0L) {
            multipartBuilder.addFormDataPart("deleteImage", ((strUploadedImage?.exists()==true) == false).toString())
            val requestBody = multipartBuilder.build()
            viewModel.handleCall(viewModel.updateSource, viewModel.apiService.updateInvite(viewModel.visitorConfig.propertyId, viewModel.sessionStore.getUserData()?.unit?.id!!, inviteId, requestBody))
        }
        else {
            val requestBody = multipartBuilder.build()
            viewModel.handleCall(viewModel.updateSource, viewModel.apiService.createInvite(viewModel.visitorConfig.propertyId, viewModel.sessionStore.getUserData()?.unit?.id!!, requestBody))
        }
    }

    /**
     * Opens the system chooser with a plain-text send intent holding the invite's share text; if
     * no invite has been received the extra is null.
     */
    fun shareInvite() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, oneTimeInvite?.shareText)
        sendIntent.type = "text/plain"

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Receives the file from both camera and gallery launches and passes it to uploadImage.
     */
    private val imgCallback = object : ImageCallback {
        override fun onImageReady(file: File, uri: Uri) {
            uploadImage(file)
        }
    }

    /**
     * Stores the file for the next save and, for a non-null file, shows it and switches the
     * buttons to their change-image state; a null file only clears uploadedImage.
     */
    private fun uploadImage(file: File?) {
        logger.error {
            "Manage One Time Fragment Result Called"
        }

        uploadedImage = file

        if (file != null) {
            // The lastModified signature makes Glide treat a new image written to the same path as
            // a different cache entry, so the preview does not show a stale picture.
            Glide.with(requireContext()).load(uploadedImage)
                .signature(ObjectKey(file.lastModified()))
                .into(viewBinding.imgPhoto)

            viewBinding.btnAddImage.setText(R.string.new_one_time_change_image)
            val drawableRight = ContextCompat.getDrawable(requireContext(), R.drawable.system_edit_22x22_4x)
            viewBinding.btnAddImage.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
            viewBinding.btnRemoveImage.visibility = View.VISIBLE
        }
    }

    /**
     * With unsaved changes it shows a confirm dialog and returns false; leaving then happens only
     * through the Yes button's navigateUp. Without changes it returns true.
     */
    override fun goBack(): Boolean {
        val formState = viewModel.formState.value
        if (formState?.isDataModified == true) {
            val alertDialog = AlertDialogFactory.createDialog(
                title = getString(R.string.unsaved_changes),
                desc = getString(R.string.unsaved_changes_desc),
                leftBtnText = getString(R.string.yes),
                leftButtonCb = { findNavController().navigateUp() },
                rightBtnText = getString(R.string.no),
                isCancelable = true
            )
            alertDialog.show(requireActivity().supportFragmentManager, "")
            return false
        }
        else {
            return true
        }
    }

    /**
     * Each required field revalidates the form on text change and clears its own error on focus
     * change, which removes errors that isValidated set.
     */
    override fun initListeners() {
        TextWatcherInsert.attachWatchers(
            viewBinding.etInviteTitle,
            textChangedCb = { doTextChanged() },
            focusChangedCb = {
                viewBinding.inviteTitleLayout.error = null
            }
        )

        TextWatcherInsert.attachWatchers(
            viewBinding.etInviteDate,
            textChangedCb = { doTextChanged() },
            focusChangedCb = {
                viewBinding.inviteDateLayout.error = null
            }
        )

        TextWatcherInsert.attachWatchers(
            viewBinding.etStartTime,
            textChangedCb = { doTextChanged() },
            focusChangedCb = {
                viewBinding.startTimeLayout.error = null
            }
        )

        TextWatcherInsert.attachWatchers(
            viewBinding.etNoGuests,
            textChangedCb = { doTextChanged() },
            focusChangedCb = {
                viewBinding.noGuestsLayout.error = null
            }
        )

        TextWatcherInsert.attachWatchers(
            viewBinding.etHostName,
            textChangedCb = { doTextChanged() },
            focusChangedCb = {
                viewBinding.hostNameLayout.error = null
            }
        )

        TextWatcherInsert.attachWatchers(
            viewBinding.etMobileNo,
            textChangedCb = { doTextChanged() },
            focusChangedCb = {
                viewBinding.mobileNoLayout.error = null
            }
        )

        // Both date and time fields and both image buttons route their clicks to onClick in this
        // fragment.
        viewBinding.etInviteDate.setOnClickListener(this)
        viewBinding.etStartTime.setOnClickListener(this)
        viewBinding.btnAddImage.setOnClickListener(this)
        viewBinding.btnRemoveImage.setOnClickListener(this)
    }

    /**
     * Starts the initial load, prefills the host fields from the profile and wires the three
     * result observers and the venue spinner.
     */
    override fun initObservers() {

        arguments?.let { view ->
            visitorId = view.getLong("BUNDLE_ARGS_VISITOR_ID")
        }

        // Edit mode fetches the invite first, and its success handler starts the venue load;
        // create mode starts the venue load directly.
        if (visitorId != 0L) {
            showProgressBar(true)
            viewModel.handleCall(viewModel.inviteListSource, viewModel.apiService.getInviteDetails(viewModel.visitorConfig.propertyId, viewModel.sessionStore.getUserData()?.unit?.id!!, visitorId))
        }
        else {
            showProgressBar(true)
            viewModel.loadInvites()
        }

        // These profile values are defaults only; in edit mode the loaded invite's host name and
        // number overwrite them.
        viewBinding.etHostName.setText(sessionStore.getUserProfile()?.personDetails?.fullName)
        viewBinding.etMobileNo.setText(sessionStore.getUserProfile()?.personDetails?.mobileNumber?.number)

        viewModel.formState.observe(viewLifecycleOwner) { state ->
            enableTopNavRight(state!!.isDataValid)
        }

        viewModel.inviteList.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            // A null resource has a null status and falls into the error branch.
            when (resource?.status) {
                Status.SUCCESS -> {
                    // The edit response wraps the invite as the entity of a PagedResult; a
                    // different payload type fails this cast.
                    val invite = (resource.data!! as PagedResult<*>).entity as Event
                    oneTimeInvite = invite
                    visitorId = invite.id

                    // The invite start time seeds selectedDate, so picking only a new time keeps
                    // the loaded day.
                    val date = Calendar.getInstance()
                    date.timeInMillis = invite.from
                    selectedDate = date

                    if (invite.imagePath != null) {

                        Glide.with(requireContext()).load(invite.imagePath)
                            .into(viewBinding.imgPhoto)

                        // The same image is loaded again as a bitmap and handed to
                        // BitmapSaveTarget with this fragment.
                        Glide.with(requireContext())
                            .asBitmap()
                            .load(invite.imagePath)
                            .into(BitmapSaveTarget(this))

                        viewBinding.btnAddImage.setText(R.string.new_one_time_change_image)
                        val drawableRight = ContextCompat.getDrawable(requireContext(), R.drawable.system_edit_22x22_4x)
                        viewBinding.btnAddImage.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
                        viewBinding.btnRemoveImage.visibility = View.VISIBLE
                    }
                    else {
                        viewBinding.btnAddImage.setText(R.string.new_one_time_add_image)
                        val drawableRight = ContextCompat.getDrawable(requireContext(), R.drawable.system_add_circle_22x22_4x)
                        viewBinding.btnAddImage.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
                    }

                    viewBinding.etInviteTitle.setText(invite.name)

                    // The date and time fields get the start time split into day and clock parts;
                    // a formatting failure leaves that field empty.
                    var dateStr = ""
                    try {
                        dateStr = SimpleDateFormat("dd MMM yyyy").format(Date(invite.from))
                    } catch (e: Exception) {}
                    viewBinding.etInviteDate.setText(dateStr)

                    var timeStr = ""
                    try {
                        timeStr = SimpleDateFormat("hh:mm a").format(Date(invite.from))
                    } catch (e: Exception) {}
                    viewBinding.etStartTime.setText(timeStr)
                    viewBinding.spinnerVenue.setText(invite.venue)
                    viewBinding.etNoGuests.setText(invite.capacity.toString())
                    viewBinding.etDescOptional.setText(invite.message)
                    viewBinding.etHostName.setText(invite.hostName)
                    viewBinding.etMobileNo.setText(invite.hostMobileNumber)
                    viewBinding.tvInviteTitle.setText(invite.name)

                    // The list is reset to just "Home" until the venue load that follows refills
                    // it.
                    venueList.clear()
                    venueList.add(Venue("Home", 0L))

                    showProgressBar(true)
                    viewModel.loadInvites()
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        // Success rebuilds the venue list as "Home" followed by the loaded venues and sets a new
        // adapter, then revalidates the form with false.
        viewModel.invite.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource?.status) {
                Status.SUCCESS -> {
                    val invite = (resource.data!! as PagedResult<*>).entities as ArrayList<Venue>
                    venueList.clear()
                    venueList.add(Venue("Home", 0L))
                    venueList.addAll(invite)
                    adapter = ArrayAdapter<Venue>(requireActivity(), R.layout.item_text_view, venueList)
                    viewBinding.spinnerVenue.setAdapter(adapter)
                    doTextChanged(false)
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        // A successful save keeps the returned invite and asks whether to share it; sharing keeps
        // the screen open, while cancel navigates up.
        viewModel.update.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource?.status) {
                Status.SUCCESS -> {
                    val invite = (resource.data!! as PagedResult<*>).entity as Event
                    oneTimeInvite = invite
                    val title = getString(R.string.one_time_invite_share_title)
                    val desc = getString(R.string.one_time_invite_share_desc)
                    val buttonOkText = getString(R.string.one_time_invite_share_ok)
                    val buttonOkCb: () -> Unit = { shareInvite() }
                    val buttonNoText = getString(R.string.one_time_invite_share_cancel)
                    val buttonNoCb: () -> Unit = { findNavController().navigateUp() }
                    val alertDialog = AlertDialogFactory.createDialog(
                        title = title,
                        desc = desc,
                        leftBtnText = buttonOkText,
                        leftButtonCb = buttonOkCb,
                        rightBtnText = buttonNoText,
                        rightButtonCb = buttonNoCb
                    )
                    alertDialog.show(requireActivity().supportFragmentManager, "")
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        // Installs an adapter at once so the spinner has data before any venue load ends.
        adapter = ArrayAdapter<Venue>(requireActivity(), R.layout.item_text_view, venueList)

        viewBinding.spinnerVenue.setAdapter(adapter)
        // Picking any loaded venue, that is any index above 0, shows a reminder dialog and sets a
        // helper text from that venue's capacity; picking "Home" clears the helper text.
        viewBinding.spinnerVenue.setOnItemClickListener { parent, view, i, id ->
            if (i != 0) {
                val alertDialog = AlertDialogFactory.createDialog(
                    title = getString(R.string.invite_venue_reminder_title),
                    desc = getString(R.string.invite_venue_reminder_desc),
                    leftBtnText = getString(R.string.ok)
                )
                alertDialog.show(requireActivity().supportFragmentManager, "")
            }

            if (i == 0) {
                viewBinding.noGuestsLayout.setHelperText("")
            } else {
                viewBinding.noGuestsLayout.setHelperText(getString(R.string.new_one_time_max_guests, venueList[i].capacity))
            }
        }
    }

    /**
     * Every empty required field gets an error rather than only the first, so the user sees all
     * missing fields at once, and the method returns false if any was empty.
     */
    fun isValidated(): Boolean {
        val checkEditTexts = ArrayList<Pair<TextInputLayout, TextInputEditText>>()
        checkEditTexts.add(Pair(viewBinding.inviteTitleLayout, viewBinding.etInviteTitle))
        checkEditTexts.add(Pair(viewBinding.inviteDateLayout, viewBinding.etInviteDate))
        checkEditTexts.add(Pair(viewBinding.startTimeLayout, viewBinding.etStartTime))
        checkEditTexts.add(Pair(viewBinding.noGuestsLayout, viewBinding.etNoGuests))
        checkEditTexts.add(Pair(viewBinding.hostNameLayout, viewBinding.etHostName))
        checkEditTexts.add(Pair(viewBinding.mobileNoLayout, viewBinding.etMobileNo))

        var valid = true
        checkEditTexts.forEach {
             if (it.second.text.isNullOrEmpty()) {
                 it.first.error = getString(R.string.field_is_empty)
                 valid = false
             }
        }

        return valid
    }

    /**
     * Both pickers open on the current selectedDate, creating it from the current time when it is
     * null, and write only their own fields back into it.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.etInviteDate) {
            if (selectedDate == null) {
                selectedDate = Calendar.getInstance()
            }
            var dateTime = selectedDate?.timeInMillis ?: 0L

            val now = Calendar.getInstance()
            if (dateTime != 0L) {
                now.timeInMillis = dateTime
            }
            val day = now.get(Calendar.DAY_OF_MONTH)
            val month = now.get(Calendar.MONTH)
            val year = now.get(Calendar.YEAR)
            val datePicker = DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { datePicker, i, j, k ->
                selectedDate?.set(Calendar.YEAR, i)
                selectedDate?.set(Calendar.MONTH, j)
                selectedDate?.set(Calendar.DAY_OF_MONTH, k)

                dateTime = selectedDate!!.timeInMillis
                val dateStr = try {
                    SimpleDateFormat("dd MMM yyyy").format(Date(dateTime))
                } catch (e: Exception) { "" }

                (view as TextView).text = dateStr
            }, year, month, day)
            // The minimum date is the current moment, so days before today cannot be picked; the
            // time picker has no such limit.
            datePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
            datePicker.show()
        }
        else if (view == viewBinding.etStartTime) {
            if (selectedDate == null) {
                selectedDate = Calendar.getInstance()
            }
            var dateTime = selectedDate?.timeInMillis ?: 0L

            val now = Calendar.getInstance()
            if (dateTime != 0L) {
                now.timeInMillis = dateTime
            }
            val hour = now.get(Calendar.HOUR_OF_DAY)
            val minute = now.get(Calendar.MINUTE)
            // false requests the 12-hour picker, matching the "hh:mm a" text written to the field;
            // for example 14 and 30 show as 02:30 PM.
            val timePicker = TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { timePicker, i, j ->
                selectedDate?.set(Calendar.HOUR_OF_DAY, i)
                selectedDate?.set(Calendar.MINUTE, j)

                dateTime = selectedDate!!.timeInMillis
                val timeStr = try {
                    SimpleDateFormat("hh:mm a").format(Date(dateTime))
                } catch (e: Exception) { "" }

                (view as TextView).text = timeStr
            }, hour, minute, false)
            timePicker.show()
        }
        else if (view == viewBinding.btnAddImage) {

            // The flag is set on the current form state object without posting a new value, so
            // goBack sees it but formState observers do not run.
            viewModel.formStateSource.value?.isDataModified = true

            val items = resources.getStringArray(R.array.array_list_image_selection)

            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.select_image))
            builder.setItems(items) { dialog, item ->
                when (item) {
                    0 -> {
                        PermissionHelper.launchPermissions(requestPermissionResult, PermissionType.Camera2)
                    }
                    1 -> {
                        launchGallery(imgCallback)
                    }
                }
            }
            builder.show()
        }
        else if (view == viewBinding.btnRemoveImage) {
            // Clearing the file means the next save sends no image parts, and in edit mode it
            // sends deleteImage as "true".
            uploadedImage = null
            viewBinding.btnRemoveImage.visibility = View.GONE
            Glide.with(requireContext()).clear(viewBinding.imgPhoto)
            viewBinding.btnAddImage.setText(R.string.new_one_time_add_image)
            val drawableRight = ContextCompat.getDrawable(requireContext(), R.drawable.system_add_circle_22x22_4x)
            viewBinding.btnAddImage.setCompoundDrawablesWithIntrinsicBounds(null, drawableRight, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment is started, so this
        // is done here and not in onClick.
        requestPermissionResult = PermissionHelper.registerPermission(this, PermissionType.Camera2, { launchCamera(imgCallback) }, "take pictures with the camera")
    }

    /**
     * Rebuilds selectedDate from the visible text: it starts from now, takes the day from the date
     * field and the hour and minute from the time field, each only when that field is non-empty.
     * Text that fails to parse gives time 0, so that epoch instant's parts are copied instead.
     */
    override fun onResume() {
        super.onResume()
        val calendar = Calendar.getInstance()

        if (!viewBinding.etInviteDate.text.isNullOrEmpty()) {
            val day = Calendar.getInstance().also {
                val dateStr = viewBinding.etInviteDate.text.toString()
                it.timeInMillis = try {
                    SimpleDateFormat("dd MMM yyyy").parse(dateStr).time
                } catch (e: Exception) { 0L }
            }
            val day_ = day.get(Calendar.DAY_OF_MONTH)
            val month = day.get(Calendar.MONTH)
            val year = day.get(Calendar.YEAR)
            calendar.set(Calendar.DAY_OF_MONTH, day_)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.YEAR, year)
        }

        if (!viewBinding.etStartTime.text.isNullOrEmpty()) {
            val time = Calendar.getInstance().also {
                val timeStr = viewBinding.etStartTime.text.toString()
                it.timeInMillis = try {
                    SimpleDateFormat("hh:mm a").parse(timeStr).time
                } catch (e: Exception) { 0L }
            }
            val hour = time.get(Calendar.HOUR_OF_DAY)
            val minute = time.get(Calendar.MINUTE)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
        }

        selectedDate = calendar

        // Restores the action button's state from the last form state; no form state yet counts as
        // invalid.
        enableTopNavRight(viewModel.formState.value?.isDataValid == true)
        // Both modes install an action that saves only after isValidated passes; edit mode also
        // passes an update title.
        if (visitorId != 0L) {
            setMenuBar(
                titleRes = 4,
                title = getString(R.string.invite_update_one_time),
                callback = object : ButtonCallback {
                    override fun onButtonClick() {
                        if (isValidated()) {
                            saveDetails()
                        }
                    }
                }
            )
        }
        else {
            setMenuBar(
                titleRes = 5,
                callback = object : ButtonCallback {
                    override fun onButtonClick() {
                        if (isValidated()) {
                            saveDetails()
                        }
                    }
                }
            )
        }
    }

    /**
     * Reads the stored device and app zone ids, using the system default and a fixed zone id as
     * fallbacks. When they differ, it makes the app zone the process-wide default so Calendar and
     * SimpleDateFormat here work in it, and it shows that zone's short name, chosen by whether
     * daylight time is in effect now.
     */
    override fun onStart() {
        super.onStart()
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }
        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            appTimeZone = "Asia/Singapore"
        }

        logger.error {"Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone"}
        if (deviceTimeZone != appTimeZone) {
            viewBinding.tvTimezone.visibility = View.VISIBLE

            // change the default time zone to the app time zone
            val timeZone = TimeZone.getTimeZone(appTimeZone)
            TimeZone.setDefault(timeZone)
            logger.error {"Time zone changed to app time zone"}

            val timeZoneName: String = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
            viewBinding.tvTimezone.text = getString(R.string.timezone_input, timeZoneName)
            // Resets selectedDate in the new default zone; onResume, which runs after onStart,
            // then rebuilds it from the field text.
            selectedDate = Calendar.getInstance()
        }
        else {
            viewBinding.tvTimezone.visibility = View.GONE
        }
    }

    /**
     * Puts back the zone saved in onStart so other screens see the device zone again; this happens
     * even when onStart left the default unchanged.
     */
    override fun onStop() {
        super.onStop()
        val timeZone = TimeZone.getTimeZone(deviceTimeZone)
        TimeZone.setDefault(timeZone)
        logger.error {"Time zone changed to device time zone"}
    }

    /**
     * Inflates the layout and looks up each required view in turn. missingId always holds the id
     * being looked up, so when a lookup returns null, return@bind leaves the block and the
     * exception names that id. The description layout and the venue label must exist but are not
     * stored in the binding, and the root must be a NestedScrollView for the cast to pass.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_manage_one_time_invite, container, false)

        // the first view missing from the layout is reported by its id
        var missingId = R.id.btnAddImage
        run bind@{
            val btnAddImage = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind
            missingId = R.id.btnRemoveImage
            val btnRemoveImage = ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.desc_optional_layout
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.et_desc_optional
            val etDescOptional = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.et_host_name
            val etHostName = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.et_invite_date
            val etInviteDate = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.et_invite_title
            val etInviteTitle = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.et_mobile_no
            val etMobileNo = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.et_no_guests
            val etNoGuests = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.et_start_time
            val etStartTime = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@bind
            missingId = R.id.host_name_layout
            val hostNameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.imgPhoto
            val imgPhoto = ViewBindings.findChildViewById<CustomAspectImageView>(view, missingId) ?: return@bind
            missingId = R.id.invite_date_layout
            val inviteDateLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.invite_title_layout
            val inviteTitleLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.mobile_no_layout
            val mobileNoLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.no_guests_layout
            val noGuestsLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.spinnerVenue
            val spinnerVenue = ViewBindings.findChildViewById<BetterSpinner>(view, missingId) ?: return@bind
            missingId = R.id.start_time_layout
            val startTimeLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@bind
            missingId = R.id.tv_invite_title
            val tvInviteTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tv_timezone
            val tvTimezone = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.tvVenue
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind

            viewBinding = ManageOneTimeInviteBinding(
                view as NestedScrollView,
                btnAddImage,
                btnRemoveImage,
                etDescOptional,
                etHostName,
                etInviteDate,
                etInviteTitle,
                etMobileNo,
                etNoGuests,
                etStartTime,
                hostNameLayout,
                imgPhoto,
                inviteDateLayout,
                inviteTitleLayout,
                mobileNoLayout,
                noGuestsLayout,
                spinnerVenue,
                startTimeLayout,
                tvInviteTitle,
                tvTimezone
            )
            return viewBinding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
