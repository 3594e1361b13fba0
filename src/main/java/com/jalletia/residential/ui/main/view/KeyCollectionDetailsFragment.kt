/*
 * Shows the current unit's key collection booking and lets the user cancel it. initObservers reads
 * the booking id from the arguments and registers three observers. It then requests system
 * configs, and the config observer fills the form paths and concierge contact before requesting
 * the unit's key collections. The details observer fills the date, time, person and vehicle
 * fields, and a confirmed cancel posts to the submit observer. Between onStart and onStop the JVM
 * default time zone may be switched to the app zone, so SimpleDateFormat instances built in the
 * observers during that window format in that zone.
 */
package com.jalletia.residential.ui.main.view

import dialog.AlertDialogFactory
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.permissions.DateFormatter
import app.permissions.SessionStore
import app.utils.StringUtils2
import condo.Visitor as KeyCollection
import condo.TimeSlot
import config.AppBuildConfig
import databinding.FragmentKeyCollectionDetailsBinding
import model.SystemConfigData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class KeyCollectionDetailsFragment: Hilt_KeyCollectionDetailsFragment() {

    /**
     * Assigned in viewBindingRoot. Every listener, observer and lifecycle method here dereferences
     * it, so none may run before that call.
     */
    private lateinit var viewBinding: FragmentKeyCollectionDetailsBinding

    private val viewModel: KeyCollectionDetailsViewModel by viewModels()

    @Inject lateinit var buildConfig: AppBuildConfig
    @Inject lateinit var sessionStore: SessionStore

    /**
     * Empty until the config observer finds the matching entry. A download tap before then passes
     * an empty path to openFile.
     */
    var individualFormPath = ""
    var companyFormPath = ""
    /**
     * Starts as the argument value, or 0 when there are no arguments. The details observer
     * overwrites it with the first loaded entry's id, and cancelKeyCollection uses the latest
     * value.
     */
    private var keyCollectionId: Long = 0
    private var selectedCollectionTimeSlot: TimeSlot? = null

    /**
     * Saved in onStart so onStop can restore the default zone.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    override fun initListeners() {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnDownloadIndividual.setOnClickListener(this)
        viewBinding.btnDownloadCompany.setOnClickListener(this)
        viewBinding.tvHelpContact.setOnClickListener(this)
    }

    override fun initObservers() {

        // With a null bundle both fields keep their initial values.
        arguments?.let {
            keyCollectionId = it.getLong("BUNDLE_ARGS_KEY_COLLECTION_ID")
            selectedCollectionTimeSlot = it.getParcelable("BUNDLE_ARGS_KEY_COLLECTION_TIME_SLOT")
        }

        viewModel.collection.observe(viewLifecycleOwner) { result ->
            val resource = result!!
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    (resource.data!!.entities as ArrayList<SystemConfigData>).forEach { system ->
                        when (system.name) {
                            "KEY_COLLECTION_AUTHORIZATION_FORM_INDIVIDUAL" -> {
                                individualFormPath = system.value ?: ""
                            }
                            "KEY_COLLECTION_AUTHORIZATION_FORM_COMPANY" -> {
                                companyFormPath = system.value ?: ""
                            }
                            "APP_CONTACT_CONCIERGE" -> {
                                // If the JSON lacks "email" or "contactNo", get returns null and
                                // asString throws.
                                val conciergeContact = Gson().fromJson(system.value, JsonObject::class.java)
                                val email = conciergeContact.get("email").asString
                                val phone = conciergeContact.get("contactNo").asString

                                viewBinding.tvHelpContact.apply {
                                    // LinkMovementMethod is needed so the email and phone spans
                                    // receive taps inside the spannable text.
                                    this.movementMethod = LinkMovementMethod.getInstance()
                                    this.setText(
                                        DateFormatter.formatContactText(
                                            getString(R.string.key_collection_for_assistance),
                                            email,
                                            phone,
                                            EmailClickableSpan(this@KeyCollectionDetailsFragment, email),
                                            PhoneClickableSpan(this@KeyCollectionDetailsFragment, phone)
                                        ),
                                        TextView.BufferType.SPANNABLE
                                    )
                                }
                            }
                        }
                    }

                    // Load the key collections of the current unit
                    showProgressBar(true)
                    // The key collection request is chained here so it starts only after configs
                    // succeed. If no profile is stored, no request is sent after the spinner was
                    // turned on. A missing unit or unit id throws.
                    val profile = viewModel.sessionStore.getUserData()
                    if (profile != null) {
                        viewModel.handleCall(
                            viewModel.mutableDetails,
                            viewModel.apiService.getKeyCollections(viewModel.config.condoId, profile.unit?.id!!)
                        )
                    }
                }
                else -> showErrorMessage(resource.code, message  = resource.message!!)
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { result ->
            val resource = result!!
            showProgressBar(false)
            // Clears the pull-to-refresh indicator whether the load succeeded or failed.
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    (resource.data!!.entities as ArrayList<KeyCollection>).let {
                        // Only the first entry is displayed, and an empty list leaves every field
                        // at its layout value.
                        if (it.isEmpty()) return@let
                        keyCollectionId = it[0].id
                        val from = it[0].from
                        // Date(from) treats from as epoch milliseconds. The result is a two-digit
                        // day, short month name and four-digit year in the current default zone,
                        // or an empty string if formatting throws.
                        val parsedDate = try {
                            val outputDateFormat = SimpleDateFormat("dd MMM yyyy")
                            outputDateFormat.format(Date(from))
                        } catch (e: Exception) {
                            ""
                        }
                        viewBinding.tvDate.text = parsedDate


                        // For these two app ids only the start time is shown, in 12-hour form with
                        // AM/PM. Other apps show the from–to range built by formatTimeRange.
                        if (buildConfig.APP_ID == "TREVER" || buildConfig.APP_ID == "AVESOU") {
                            viewBinding.apply {
                                tvTimeSlot.text = try {
                                    val outputTimeFormat = SimpleDateFormat("hh:mm a")
                                    outputTimeFormat.format(Date(it[0].from))
                                } catch (e: Exception) {
                                    ""
                                }
                            }
                        } else {
                            viewBinding.apply {
                                tvTimeSlot.text = DateFormatter.formatTimeRange(it[0].from, it[0].to)
                            }
                        }

                        // Only the exact role "OWNERS" selects the owner layout. Any other role,
                        // including null, shows the authorised person's layout with the checkbox
                        // ticked.
                        if (it[0].role == "OWNERS") {
                            viewBinding.apply {
                                checkboxAuthorization.isChecked = false
                                tvOwnName.text = it[0].name
                                tvOwnMobileNo.text = it[0].contactNo
                                ownDetailsLayout.visibility = View.VISIBLE
                                authorisedDetailsLayout.visibility = View.GONE
                            }
                        } else {
                            viewBinding.apply {
                                checkboxAuthorization.isChecked = true
                                tvAuthorisedName.text = it[0].name
                                tvAuthorisedNric.text = it[0].nric
                                tvAuthorisedMobileNo.text = it[0].contactNo
                                ownDetailsLayout.visibility = View.GONE
                                authorisedDetailsLayout.visibility = View.VISIBLE
                            }
                        }

                        viewBinding.apply {
                            // A null or empty plate number is shown as the dash string.
                            tvVehicleNo.text = if (it[0].carPlateNo.isNullOrEmpty())  getString(R.string.dash) else it[0].carPlateNo
                        }
                    }
                }
                else -> showErrorMessage(resource.code, message  = resource.message!!)
            }
        }

        viewModel.submit.observe(viewLifecycleOwner) { result ->
            val resource = result!!
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    // The cancel request succeeded. Dismissing this dialog triggers a back press
                    // through the activity's dispatcher.
                    AlertDialogFactory.create(
                        title = getString(R.string.key_collection_dialog_cancelled_title),
                        description = getString(R.string.key_collection_dialog_cancelled_desc),
                        positiveText = getString(R.string.dismiss),
                        onPositive = {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> showErrorMessage(resource.code, message  = resource.message!!)
            }
        }

        // The collection observer turns this spinner off when the config result arrives.
        showProgressBar(true)
        // This starts the chain for this screen. The same condo id is passed to every call here.
        viewModel.handleCall(viewModel.mutableCollection, viewModel.apiService.getSystemConfigs(viewModel.config.condoId))
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by equality against the bound views.
        when (view) {
            viewBinding.btnCancel -> {
                // The cancel request is sent only when the user confirms with Yes.
                AlertDialogFactory.create(
                    title = getString(R.string.key_collection_dialog_cancel_title),
                    description = getString(R.string.key_collection_dialog_cancel_desc),
                    positiveText = getString(R.string.yes),
                    negativeText = getString(R.string.no),
                    onPositive = { cancelKeyCollection() }
                ).show(requireActivity().supportFragmentManager, "")
            }

            viewBinding.btnDownloadIndividual -> DateFormatter.openFile(requireContext(), individualFormPath)
            viewBinding.btnDownloadCompany -> DateFormatter.openFile(requireContext(), companyFormPath)
            viewBinding.tvHelpContact -> {
                // Passes the whole displayed help text, not just the phone number, through
                // digitsOnly before building the tel: URI.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils2.digitsOnly(viewBinding.tvHelpContact.text)))
                startActivity(intent)
            }
        }
    }

    private fun cancelKeyCollection() {
        val profile = viewModel.sessionStore.getUserData()
        if (profile != null) {
            // The body repeats the same id that is passed in the path.
            val body = JsonObject()
            body.addProperty("id", keyCollectionId)
            // The result arrives in the submit observer, which shows the cancelled dialog. Without
            // a profile nothing is sent, and a missing unit id throws.
            viewModel.handleCall(
                viewModel.mutableSubmit,
                viewModel.apiService.cancelKeyCollection(viewModel.config.condoId, profile.unit?.id!!, keyCollectionId, body)
            )
        }
    }

    override fun goBack(): Boolean {
        // Pops back to the dashboard destination and keeps it on the stack.
        findNavController().popBackStack(R.id.dest_dashboard, false)
        return false
    }

    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentKeyCollectionDetailsBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
        // Hides the bottom bar each time this screen resumes.
        showBottomNavBar(false)
    }

    override fun onStart() {
        super.onStart()
        // A stored device zone takes precedence over the real system default. The system default
        // is used only when nothing is stored.
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }

        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        // Falls back to Asia/Singapore when no app zone is stored.
        if (appTimeZone.isNullOrEmpty()) {
            appTimeZone = "Asia/Singapore"
        }

        logger.error { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }
        // Compares zone ids as strings, so two ids naming the same offset still count as
        // different.
        if (deviceTimeZone != appTimeZone) {
            viewBinding.tvTimezone.visibility = View.VISIBLE
            // TimeZone.setDefault changes the zone for the whole process, not just this screen,
            // until onStop resets it.
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.error { "Time zone changed to app time zone" }

            // The short name matching the current date's daylight state is requested.
            val abbreviation = TimeZone.getDefault()
                .getDisplayName(TimeZone.getDefault().inDaylightTime(Date()), TimeZone.SHORT)

            viewBinding.tvTimezone.text = getString(R.string.time_displayed, abbreviation)
        } else {
            viewBinding.tvTimezone.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs even when onStart made no switch. It sets the default to deviceTimeZone, which is
        // the stored value when one exists, so it may differ from the zone that was default before
        // onStart.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }
}
