/*
 * Shows one smart home activation booking and lets the user cancel it. viewBindingRoot inflates
 * the layout and must run first, because initListeners, initObservers and onStart all use the
 * lateinit binding. initObservers reads the id from the arguments, sets up two LiveData observers
 * for the details and the cancel result, and sends the details request. The cancel button opens a
 * confirmation dialog that leads to cancelActivation. onStart switches the process-wide default
 * TimeZone to the app zone when it differs from the device zone, and onStop restores the device
 * zone, so anything formatted in between uses the app zone.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.SmartHomeActivationDetailsViewModel
import app.permissions.DateFormatter
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SmartHomeActivationDetailsBinding
import dialog.AlertDialogFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import condo.TimeSlot as ActivationBookingResponse

@AndroidEntryPoint
class SmartHomeActivationDetailsFragment :
    Hilt_SmartHomeActivationDetailsFragment() {

    /**
     * Assigned only in viewBindingRoot, and reading it before then throws because it is lateinit.
     */
    private lateinit var viewBinding: SmartHomeActivationDetailsBinding
    private val viewModel: SmartHomeActivationDetailsViewModel by viewModels()

    /**
     * Injected by Hilt, and onStart reads the stored time zone strings from it, while the requests
     * use the view model's own sessionStore.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Starts as the argument value and is replaced by the id from the details response, and
     * cancelActivation sends whichever value is current.
     */
    private var smartHomeActivationId = 0L
    private var selectedTimeSlot: ActivationBookingResponse? = null

    /**
     * Both are set in onStart, and onStop restores deviceTimeZone.
     */
    private var appTimeZone: String? = null
    private var deviceTimeZone: String? = null

    /**
     * Inflates without attaching to container, then looks up each required view by id, so a
     * missing id throws here rather than at first use.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val root = layoutInflater.inflate(
                R.layout.fragment_smart_home_activation_details,
                container,
                false) as NestedScrollView
        // btn_cancel goes through the same TextView lookup, so it must be a TextView or a subclass
        // such as Button.
        viewBinding = SmartHomeActivationDetailsBinding(
                root,
                root.findView(R.id.btn_cancel),
                root.findView(R.id.tv_date),
                root.findView(R.id.tv_mobile_no),
                root.findView(R.id.tv_more),
                root.findView(R.id.tv_name),
                root.findView(R.id.tv_time_slot),
                root.findView(R.id.tv_timezone)
        )
        return root
    }

    override fun initListeners() {
        with(viewBinding) {
            // The fragment itself is the click listener, and onClick tells views apart by
            // comparing them with the bound instances.
            btnCancel.setOnClickListener(this@SmartHomeActivationDetailsFragment)
        }
    }

    override fun initObservers() {
        arguments?.also {
            // Bundle.getLong returns 0 when the key is missing, so a missing id sends 0 with the
            // details request.
            smartHomeActivationId = it.getLong("BUNDLE_ARGS_SMART_HOME_ACTIVATION_ID")
            selectedTimeSlot = it.getParcelable("BUNDLE_ARGS_SMART_HOME_ACTIVATION_TIME_SLOT")
        }

        viewModel.activationDetailsView.observe(viewLifecycleOwner) {
            // Every emission hides the progress bar shown before the request, whatever its status.
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    val details = it.data!!.entity!!

                    // Overwrites the argument id so the cancel request uses the id the server
                    // returned.
                    smartHomeActivationId = details.id
                    // SimpleDateFormat without an explicit zone uses the default TimeZone at
                    // format time, so this date follows whatever zone onStart set, and any
                    // formatting error leaves the field blank.
                    viewBinding.tvDate.text = try {
                        SimpleDateFormat("dd MMM yyyy")
                                .format(Date(details.from))
                    } catch (e: Exception) {
                        ""
                    }
                    viewBinding.tvTimeSlot.text = DateFormatter.formatTimeSlot(details.from, details.to)
                    viewBinding.tvName.text = details.requestBy
                    viewBinding.tvMobileNo.text = details.contactNumber
                    // Null or empty remarks show the shared dash string instead of a blank field.
                    viewBinding.tvMore.text = details.remarks.takeIf { extra -> extra.isNullOrEmpty().not() }
                            ?: getString(
                                    CommonR.string.dash)
                }
                else -> showErrorMessage(code = it.code, message = it.message!!)
            }
        }

        viewModel.activationResultView.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    val title = getString(
                            R.string.smart_home_activation_dialog_cancelled_title)
                    val desc = getString(R.string.smart_home_activation_dialog_cancelled_desc)
                    val btnPrimary = getString(CommonR.string.dismiss)
                    // The dialog cannot be cancelled by tapping outside it, so its single button,
                    // which pops this screen, is the only way out.
                    AlertDialogFactory.newInstance(title, desc,
                            btnText1 = btnPrimary,
                            action1 = {
                                findNavController().navigateUp()
                            },
                            isCancellable = false
                    ).show(requireActivity().supportFragmentManager, "")
                }

                else -> showErrorMessage(code = it.code, message = it.message!!)
            }
        }

        // Shown before the request and hidden only inside the observers above, so it stays visible
        // if no request is sent below.
        showProgressBar(true)

        // No user data means no request is sent, and otherwise the user's unit id and the
        // activation id select the booking.
        viewModel.sessionStore.getUserData()?.also {
            viewModel.handleCall(viewModel.activationDetails,
                    viewModel.apiService.getServingRequest(viewModel.config.condoId,
                            it.unit?.id!!,
                            smartHomeActivationId,
                            viewModel.activationType)
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // A null or empty stored value falls back to the current JVM default zone id.
        deviceTimeZone = sessionStore.getString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT").takeIf { !it.isNullOrEmpty() } ?: TimeZone.getDefault().id
        // Uses the same fallback rule with Asia/Singapore as the default; for example, a stored
        // device zone of Europe/London and no stored app zone make the two differ and take the
        // branch below.
        appTimeZone = sessionStore.getString("SessionStore.APP_TIME_ZONE").takeIf { !it.isNullOrEmpty() } ?: "Asia/Singapore"
        logger.error {
            "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone"
        }

        // Times are shown in the app time zone while this screen is visible; onStop restores the device one.
        if (deviceTimeZone != appTimeZone) {
            viewBinding.tvTimezone.isVisible = true
            // TimeZone.setDefault changes the zone for the whole process, not just this screen, so
            // every default-zone formatter uses it until onStop.
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.error(AppTimeZoneChangedMessage)
            // Picks the daylight or standard short name depending on whether the new default zone
            // is in daylight time right now.
            val timezoneDisplayName = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
            viewBinding.tvTimezone.text = getString(CommonR.string.time_displayed, timezoneDisplayName)
        } else {
            // Equal zones leave the default untouched and hide the label.
            viewBinding.tvTimezone.isVisible = false
        }

    }

    override fun onStop() {
        super.onStop()

        // Runs whether or not onStart switched zones, and when the zones were equal it just sets
        // the default to the same zone again.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error(DeviceTimeZoneChangedMessage)
    }

    override fun onResume() {
        super.onResume()

        setMenuBar()
        showBottomNavBar(false)
    }

    /**
     * Only btnCancel is handled, and other views fall through the when with no effect.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.btnCancel -> {
                // Only the Yes button leads to cancelActivation.
                AlertDialogFactory.newInstance(
                        title = getString(R.string.smart_home_activation_dialog_cancel_title),
                        message = getString(R.string.smart_home_activation_dialog_cancel_desc),
                        btnText1 = getString(CommonR.string.yes),
                        action1 = { cancelActivation() },
                        btnText2 = getString(CommonR.string.no),
                        action2 = null,
                        isCancellable = true
                ).show(requireActivity().supportFragmentManager, "")
            }
        }
    }

    private fun cancelActivation() {
        viewModel.sessionStore.getUserData()?.also {
            // The id is sent both as a path argument and as the id property of this JSON body.
            val body = JsonObject()
            body.addProperty("id", smartHomeActivationId)
            viewModel.handleCall(viewModel.activationResult,
                    viewModel.apiService.cancelServingRequest(viewModel.config.condoId,
                            it.unit?.id!!,
                            smartHomeActivationId,
                            body)
            )
        }
    }

    /**
     * Wraps ViewBindings.findChildViewById so that a missing view fails with its resource name in
     * the message.
     */
    private fun View.findView(@IdRes idRes: Int): TextView {
        return ViewBindings.findChildViewById<TextView>(this, idRes) ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(idRes)}"
        )
    }
}
