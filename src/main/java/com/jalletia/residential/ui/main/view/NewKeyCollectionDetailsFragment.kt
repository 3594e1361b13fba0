/*
 * Drives a form where a resident gives key collection details for a time slot passed in through
 * the arguments, either for themselves or for an authorised person. initObservers reads the
 * arguments, requests system configs to fill the form download paths and the help contact text,
 * and prefills the owner fields from the session. Every edit or checkbox change runs
 * doTextChanged, which pushes a FormState that only changes the next button's alpha. Tapping next
 * runs isValidated, builds a JSON payload from the chosen section and submits it, and the details
 * observer then shows a confirmation that pops back. Between onStart and onStop the JVM default
 * time zone is switched to the app time zone and then restored.
 */
package com.jalletia.residential.ui.main.view

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.databinding.FragmentNewKeyCollectionDetailsBinding
import dialog.AlertDialogFactory
import android.content.DialogInterface
import app.permissions.AppUtils
import app.permissions.DateFormatter
import app.permissions.PagedResult
import app.permissions.SessionStore
import app.permissions.TextWatcherUtils
import app.utils.StringUtils2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.parkplace.R
import model.SystemConfigData
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.NewKeyCollectionDetailsViewModel
import condo.TimeSlot
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class NewKeyCollectionDetailsFragment : Hilt_NewKeyCollectionDetailsFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: NewKeyCollectionDetailsViewModel by viewModels()
    private lateinit var viewBinding: FragmentNewKeyCollectionDetailsBinding

    /**
     * Filled only when the system configs load and contain the matching entry; until then the
     * download buttons open the initial value.
     */
    var companyFormPath = StringBuilder().toString()
    var individualFormPath = StringBuilder().toString()
    /**
     * Stays 0 when the arguments lack the key, because Bundle.getLong falls back to 0, and that 0
     * is then both the payload id and the path id on submit.
     */
    private var keyCollectionId: Long = 0
    /**
     * When null, Gson's addProperty writes JSON null for both "from" and "to".
     */
    private var selectedCollectionTimeSlot: TimeSlot? = null

    /**
     * Both zones are resolved in onStart; deviceTimeZone is what onStop restores.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    override fun viewBindingRoot(inflater: ViewGroup?): View {
        viewBinding = FragmentNewKeyCollectionDetailsBinding.inflate(layoutInflater, inflater, false)
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.btnDownloadIndividual.setOnClickListener(this)
        viewBinding.btnDownloadCompany.setOnClickListener(this)
        viewBinding.tvHelpContact.setOnClickListener(this)

        // The checkbox chooses which section is visible, and later steps read different signals:
        // doTextChanged and the payload branch read the checkbox, while isValidated reads the
        // section's visibility, so this listener must keep the two in step.
        viewBinding.checkboxAuthorization.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.authorisedDetailsLayout.visibility = View.VISIBLE
                viewBinding.ownDetailsLayout.visibility = View.GONE
            } else {
                viewBinding.authorisedDetailsLayout.visibility = View.GONE
                viewBinding.ownDetailsLayout.visibility = View.VISIBLE
            }
            doTextChanged()
        }

        // For each field, the first callback recomputes the button state and the second clears any
        // "field is empty" error that isValidated set on its layout.
        TextWatcherUtils.watchText(viewBinding.etAuthorisedName, { doTextChanged() }, { viewBinding.authorisedNameLayout.error = null })
        TextWatcherUtils.watchText(viewBinding.etAuthorisedNric, { doTextChanged() }, { viewBinding.authorisedNricLayout.error = null })
        TextWatcherUtils.watchText(viewBinding.etAuthorisedMobileNo, { doTextChanged() }, { viewBinding.authorisedMobileNoLayout.error = null })
        TextWatcherUtils.watchText(viewBinding.etOwnName, { doTextChanged() }, { viewBinding.ownNameLayout.error = null })
        TextWatcherUtils.watchText(viewBinding.etOwnMobileNo, { doTextChanged() }, { viewBinding.ownMobileNoLayout.error = null })
    }

    override fun initObservers() {
        arguments?.let {
            keyCollectionId = it.getLong("BUNDLE_ARGS_KEY_COLLECTION_ID")
            selectedCollectionTimeSlot = it.getParcelable("BUNDLE_ARGS_KEY_COLLECTION_TIME_SLOT")
        }

        // Only dims the button; it stays clickable, so isValidated in onClick is what actually
        // blocks an incomplete submit.
        viewModel.formState.observe(viewLifecycleOwner) {
            if (it.isDataValid) {
                viewBinding.tvNext.alpha = 1F
            } else {
                viewBinding.tvNext.alpha = 0.5F
            }
        }

        // Shared by the config request made in initObservers; on success each config entry is
        // matched by name, and entries with any other name are ignored.
        viewModel.keys.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    val dataList = (resource.data!! as PagedResult<*>).entities as ArrayList<SystemConfigData>
                    for (data in dataList) {
                        when (data.name) {
                            "APP_CONTACT_CONCIERGE" -> {
                                // The concierge value is a JSON string holding "email" and
                                // "contactNo". Both are turned into spans, and LinkMovementMethod
                                // is needed so taps on those spans reach them.
                                val jObjectData = Gson().fromJson(data.value, JsonObject::class.java)
                                val assistanceEmail = jObjectData.get("email").asString
                                val assistancePhone = jObjectData.get("contactNo").asString
                                viewBinding.tvHelpContact.movementMethod = LinkMovementMethod.getInstance()
                                viewBinding.tvHelpContact.setText(
                                    DateFormatter.formatContactText(
                                        getString(R.string.key_collection_for_assistance),
                                        assistanceEmail,
                                        assistancePhone,
                                        emailSpan = NewKeyCollectionEmailSpan(
                                            assistanceEmail,
                                            this
                                        ),
                                        phoneSpan = NewKeyCollectionPhoneSpan(
                                            assistancePhone,
                                            this
                                        )
                                    ), TextView.BufferType.SPANNABLE
                                )
                            }
                            "KEY_COLLECTION_AUTHORIZATION_FORM_COMPANY" -> companyFormPath = data.value ?: ""
                            "KEY_COLLECTION_AUTHORIZATION_FORM_INDIVIDUAL" -> individualFormPath = data.value ?: ""
                        }
                    }
                }
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // Receives the result of the submission made in onClick; pressing OK on the success dialog
        // pops this fragment off the back stack.
        viewModel.details.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    val alertDialog = AlertDialogFactory.createAlertDialog(
                        title = getString(R.string.alert),
                        message = getString(R.string.key_collection_submitted),
                        button = getString(R.string.ok),
                        dialogClickListener = DialogInterface.OnClickListener { _, _ -> parentFragmentManager.popBackStack() }
                    )
                    alertDialog.show(requireActivity().supportFragmentManager, "")
                }
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        // Initialization
        showProgressBar(true)
        // The progress bar shown just above is hidden again by the keys observer, whatever the
        // status.
        viewModel.handleCall(viewModel.mutableKeys, viewModel.apiService.getSystemConfigs(viewModel.config.condoId))

        viewBinding.etOwnName.setText(sessionStore.getUserProfile()?.personDetails?.fullName)
        viewBinding.etOwnMobileNo.setText(sessionStore.getUserProfile()?.personDetails?.mobileNumber?.number)
        // Run after the prefill so the button state reflects the session values before the user
        // types anything.
        doTextChanged()
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvNext -> {
                if (isValidated()) {

                    // Example: with the checkbox ticked, the payload carries role "OTHERS" plus
                    // name, nric and contactNo from the authorised fields; unticked, it carries
                    // role "OWNERS" with the owner name and contactNo and no nric.
                    val payload = JsonObject()
                    payload.addProperty("id", keyCollectionId)
                    payload.addProperty("from", selectedCollectionTimeSlot?.from)
                    payload.addProperty("to", selectedCollectionTimeSlot?.to)

                    if (viewBinding.checkboxAuthorization.isChecked) {
                        payload.addProperty("role", "OTHERS")
                        payload.addProperty("name", viewBinding.etAuthorisedName.text.toString())
                        payload.addProperty("nric", viewBinding.etAuthorisedNric.text.toString())
                        payload.addProperty("contactNo", viewBinding.etAuthorisedMobileNo.text.toString())
                    } else {
                        payload.addProperty("role", "OWNERS")
                        payload.addProperty("name", viewBinding.etOwnName.text.toString())
                        payload.addProperty("contactNo", viewBinding.etOwnMobileNo.text.toString())
                    }

                    // carPlateNo is added only when the vehicle field is non-empty, so an empty
                    // field leaves the key out entirely.
                    if (viewBinding.etVehicleNo.text.isNullOrEmpty().not()) payload.addProperty("carPlateNo", viewBinding.etVehicleNo.text.toString())

                    showProgressBar(true)
                    // The request is made only when the session has user data, and it uses that
                    // user's unit id together with the condo id from the view model config.
                    viewModel.sessionStore.getUserData()?.let {
                        viewModel.handleCall(
                            viewModel.mutableDetails,
                            viewModel.apiService.submitKeyCollection(viewModel.config.condoId, it.unit?.id!!, keyCollectionId, payload)
                        )
                    }
                }
            }
            viewBinding.btnDownloadIndividual -> AppUtils.viewWithGoogleDocReaderApp(requireContext(), individualFormPath)
            viewBinding.btnDownloadCompany -> AppUtils.viewWithGoogleDocReaderApp(requireContext(), companyFormPath)
            viewBinding.tvHelpContact -> {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils2.digitsOnly(viewBinding.tvHelpContact.text)))
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
        showBottomNavBar(false)
    }

    override fun onStart() {
        super.onStart()

        // A stored device zone takes priority; if none is stored, the current JVM default id is
        // used instead.
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }
        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            // Example: device zone "Europe/London" with no stored app zone gives "Asia/Singapore",
            // which differs, so every date handled while this screen is started uses Singapore
            // time.
            appTimeZone = "Asia/Singapore"
        }

        logger.error { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }

        // The zones are compared by their string ids, so two different ids are treated as
        // different zones even if their offsets match.
        if (deviceTimeZone != appTimeZone) {
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.error { "Time zone changed to app time zone" }
        }

    }

    override fun onStop() {
        super.onStop()
        // onStart always runs before this, so deviceTimeZone holds a non-empty id here, either the
        // stored one or the old default.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }

    /**
     * Checks only the section the checkbox selects. Example: unticked, with own name "A" and an
     * empty mobile number, the form is invalid whatever the authorised fields hold.
     */
    private fun doTextChanged() {
        val isPartialAuthorization = viewBinding.checkboxAuthorization.isChecked
        val ownName = viewBinding.etOwnName.text.toString()
        val ownMobileNo = viewBinding.etOwnMobileNo.text.toString()
        val authorisedName = viewBinding.etAuthorisedName.text.toString()
        val authorisedNric = viewBinding.etAuthorisedNric.text.toString()
        val authorisedMobileNo = viewBinding.etAuthorisedMobileNo.text.toString()

        val isValid = when {
            isPartialAuthorization -> {
                authorisedName.isNotEmpty() && authorisedNric.isNotEmpty() && authorisedMobileNo.isNotEmpty()
            }
            else -> {
                ownName.isNotEmpty() && ownMobileNo.isNotEmpty()
            }
        }
        viewModel.mutableFormState.value = NewKeyCollectionDetailsViewModel.FormState(isValid)
    }

    /**
     * Unlike doTextChanged, this chooses its section by visibility and sets an error on every
     * empty field rather than stopping at the first one; it returns false if any checked field is
     * empty.
     */
    private fun isValidated(): Boolean {
        var isValid = true

        val emptyFieldPairs: ArrayList<Pair<TextInputLayout, TextInputEditText>> = arrayListOf()

        if (viewBinding.authorisedDetailsLayout.visibility == View.VISIBLE) {
            emptyFieldPairs.add(Pair(viewBinding.authorisedNameLayout, viewBinding.etAuthorisedName))
            emptyFieldPairs.add(Pair(viewBinding.authorisedNricLayout, viewBinding.etAuthorisedNric))
            emptyFieldPairs.add(Pair(viewBinding.authorisedMobileNoLayout, viewBinding.etAuthorisedMobileNo))
        } else {
            emptyFieldPairs.add(Pair(first = viewBinding.ownNameLayout, second = viewBinding.etOwnName))
            emptyFieldPairs.add(Pair(first = viewBinding.ownMobileNoLayout, second = viewBinding.etOwnMobileNo))
        }

        for (pair in emptyFieldPairs) {
            if (pair.second.text.isNullOrEmpty()) {
                pair.first.error = getString(R.string.field_is_empty)
                isValid = false
            }
        }

        return isValid
    }

}
