/*
 * Shows one booking's details and the smart devices that go with it, using a chain of view-model
 * requests. Each success handler starts the next step: details fill the views and request the
 * facility, the facility result keeps the terms link and asks for charges, and the charges result
 * fills the device list. Toggling a device sends an update, and a successful invoice result loads
 * the charges again. Confirming a cancel sends the cancel request, and a successful unit result
 * shows a dialog and leaves the screen. The fields bookingId, booking, termsOfUse and
 * smartDeviceList carry state between these handlers. While the screen is started, the JVM default
 * time zone is set to the app zone.
 */
package com.jalletia.resi_booking.ui.main.view

import app.devices.ui.DeviceListAdapter
import analytics.Analytics
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import callback.DeviceCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_booking.R
import com.jalletia.resi_booking.ui.main.viewmodel.BookingDetailsViewModel
import com.jalletia.resi_common.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.resi_booking.databinding.FragmentBookingDetailsBinding
import app.device.SmartDevice
import dialog.AlertDialogFactory
import com.jalletia.resi_booking.data.model.BookingItem as Booking
import com.jalletia.resi_booking.data.model.Facility
import app.permissions.DateFormatter
import app.permissions.SessionStore
import javax.inject.Inject
import java.util.TimeZone
import java.util.Date
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_smart_controls.R as SmartControlsR

@AndroidEntryPoint
class BookingDetailsFragment : Hilt_BookingDetailsFragment() {

    /**
     * Filled in viewBindingRoot; every other method here reads it, so it must be inflated before
     * listeners or observers are set up.
     */
    private lateinit var viewBinding: FragmentBookingDetailsBinding

    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: BookingDetailsViewModel by viewModels()
    private lateinit var smartDeviceListAdapter: DeviceListAdapter
    /**
     * Zone id that onStop puts back as the JVM default; onStart sets it.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null
    /**
     * Zero means no booking, and both load paths skip the request. The details handler overwrites
     * it with the loaded entity's id.
     */
    private var bookingId = 0L
    /**
     * Latest loaded booking; the charges handler reads it to decide whether device controls are
     * enabled.
     */
    private var booking: Booking? = null
    private var smartDeviceList: ArrayList<SmartDevice> = arrayListOf()
    /**
     * Empty means no terms link is known, and tapping the terms label then shows a snackbar
     * instead of navigating.
     */
    private var termsOfUse = ""

    override fun viewBindingRoot(inflater: ViewGroup?): View {
        viewBinding = FragmentBookingDetailsBinding.inflate(layoutInflater, inflater, false)
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.apply {
            swipeRefresh.setOnRefreshListener {
                // Only the details request is repeated here; the facility and charges reloads
                // follow from the success handlers chained after it.
                reloadBooking()
            }
            // The fragment itself handles both clicks, and onClick tells them apart by comparing
            // the view.
            btnCancelBooking.setOnClickListener(this@BookingDetailsFragment)
            tvTermsOfUse.setOnClickListener(this@BookingDetailsFragment)
        }
    }

    private fun reloadBooking() {
        if (bookingId != 0L) {
            viewModel.loadDetails(bookingId)
        }
    }

    override fun initObservers() {
        val bundle = arguments

        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so a missing argument leaves
            // bookingId at zero and nothing is loaded.
            bookingId = bundle.getLong("BUNDLE_ARGS_BOOKING_ID")

            if (bookingId != 0L) {
                showProgressBar(true)
                viewModel.loadDetails(bookingId)
            }
        }

        // The callbacks read the bookingId field when they fire, not when the adapter is built, so
        // they use the id from the latest details result.
        smartDeviceListAdapter = DeviceListAdapter(requireContext(), object : DeviceCallback {
            override fun onToggle(
                button: CompoundButton,
                item: SmartDevice,
                isChecked: Boolean,
                position: Int
            ) {

                // Lock devices report locked or unlocked; every other type reports on or off. For
                // example, checking a LOCK sends "locked", and unchecking a light sends "off".
                val value = if (item.deviceType == "LOCK") {
                    if (isChecked) "locked" else "unlocked"
                } else {
                    if (isChecked) "on" else "off"
                }

                Analytics.track(
                    item.deviceType,
                    getString(SmartControlsR.string.nav_controls),
                    value
                )

                showProgressBar(true)
                // The update below requires a signed-in user with a unit, because the !! on the
                // unit id throws when either is null.
                val user = viewModel.sessionStore.getUser()

                // The device state is sent as a JSON string inside the request body
                val status = JsonObject()
                status.addProperty("status", value)
                val body = JsonObject()
                body.addProperty("id", item.id)
                // The state is stored as text, so a device with id 5 switched on gives
                // {"id":5,"data":"{\"status\":\"on\"}"}.
                body.addProperty("data", Gson().toJson(status))

                viewModel.handleCall(
                    viewModel.invoiceState,
                    viewModel.apiService.updateDevice(
                        viewModel.config.initialValue,
                        user?.unit?.id!!,
                        bookingId,
                        item.id,
                        body
                    )
                )
            }

            override fun onItemClick(view: View, item: Any, position: Int) {
                // Assumes every adapter item is a SmartDevice; any other type would fail this
                // cast.
                val bundle = bundleOf(
                    "BUNDLE_ARGS_SMART_DEVICE_ID" to (item as SmartDevice).id,
                    "BUNDLE_ARGS_BOOKING_ID" to bookingId
                )
                findNavController().navigate(
                    SmartControlsR.id.nav_smart_device_details,
                    bundle
                )
            }

        })
        // On the first run the list is still empty; the charges handler fills it in later.
        smartDeviceListAdapter.setItems(smartDeviceList)
        viewBinding.recyclerView.adapter = smartDeviceListAdapter

        viewModel.details.observe(viewLifecycleOwner) {
            // Each handler first clears both the spinner and the pull-to-refresh indicator,
            // whatever the status.
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (it.status) {
                Status.SUCCESS -> {
                    booking = it.data!!.entity

                    booking?.let { it1 ->
                        if (it1.cancellable == true) {
                            viewBinding.btnCancelBooking.visibility = View.VISIBLE
                        } else {
                            viewBinding.btnCancelBooking.visibility = View.GONE
                        }

                        if (it1.smartControlEnabled == true) {
                            viewBinding.tvControlsDesc.text =
                                getString(R.string.booking_controls_tap_desc)
                        } else {
                            viewBinding.tvControlsDesc.text =
                                getString(R.string.booking_controls_desc)
                        }

                        it1.facility?.let { it2 ->
                            Glide.with(requireContext())
                                .load(it2.imagePath)
                                .into(viewBinding.imgBooking)
                            viewBinding.tvFacility.text = it2.name
                        }

                        viewBinding.tvBookingRef.text =
                            getString(R.string.booking_booking_ref, it1.requestNo)
                        viewBinding.tvBookingDate.text = DateFormatter.formatDate(it1.from, false)
                        viewBinding.tvBookingTime.text =
                            DateFormatter.formatTimeRange(it1.from, it1.to)
                        viewBinding.tvBookingDeposit.text =
                            getString(R.string.booking_deposit_paid, it1.facility?.deposit)

                        // Takes the id from the server entity, so later charge and device calls
                        // use it.
                        bookingId = it1.id
                        showProgressBar(true)
                        // Throws when the booking has no facility. When the user has no block
                        // code, an empty string is sent instead.
                        val facilityId = it1.facility?.id!!
                        val user = viewModel.sessionStore.getUser()
                        viewModel.handleCall(
                            viewModel.bookingState,
                            viewModel.apiService.getFacility(
                                viewModel.config.initialValue,
                                facilityId,
                                user?.unit?.blockCode ?: ""
                            )
                        )
                    }
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.booking.observe(viewLifecycleOwner) {
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (it.status) {
                Status.SUCCESS -> {
                    // A successful facility result is expected to carry a Facility entity; any
                    // other type makes the cast throw.
                    val facility = it.data!!.entity as Facility

                    // A missing facility group or missing terms both leave termsOfUse empty.
                    termsOfUse = facility.facilityGroup?.termsAndConditions ?: ""

                    showProgressBar(true)
                    viewModel.loadCharges(bookingId)
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.charges.observe(viewLifecycleOwner) {
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (it.status) {
                Status.SUCCESS -> {
                    // Replaces the whole list; the cast requires the response to hold an ArrayList
                    // of SmartDevice.
                    smartDeviceList = it.data!!.entities as ArrayList<SmartDevice>

                    for(smartDevice in smartDeviceList){
                        logger.error { smartDevice }

                        if (smartDevice.data.isNullOrEmpty()) {
                            logger.error { "Smart device data is empty" }
                            // Blank or null data is set to an empty JSON object before
                            // updateDataObj runs.
                            smartDevice.data = "{}"
                        }

                        smartDevice.updateDataObj()

                        // False when the booking has not loaded yet or smart control is not
                        // explicitly true, so controls are disabled in those cases.
                        smartDevice.deviceData.enabled = booking != null && booking!!.smartControlEnabled == true
                    }

                    smartDeviceListAdapter.setItems(smartDeviceList)

                    if (smartDeviceList.isNotEmpty()) {
                        // The controls section is shown only when at least one device came back.
                        viewBinding.layoutControls.visibility = View.VISIBLE
                    } else {
                        viewBinding.layoutControls.visibility = View.GONE
                    }
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.invoice.observe(viewLifecycleOwner) {
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (it.status) {
                Status.SUCCESS -> {
                    showProgressBar(true)
                    // After a device update succeeds, the charges are loaded again so the list
                    // shows the server's current device states.
                    viewModel.loadCharges(bookingId)
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.unit.observe(viewLifecycleOwner) {
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (it.status) {
                Status.SUCCESS -> {
                    // Confirming the dialog pops this screen, because the booking no longer exists
                    // to show.
                    AlertDialogFactory.create(
                        title = getString(R.string.detail_booking_dialog_cancelled_title),
                        message = getString(R.string.detail_booking_dialog_cancelled_desc),
                        okText = getString(R.string.detail_booking_dialog_cancelled_dismiss),
                        okAction = {
                            findNavController().popBackStack()
                        }
                    ).show(requireActivity().supportFragmentManager, "")
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }
    }

    /**
     * Cancels the current booking. Its id goes both in the request path and in the body. Like the
     * toggle, this needs a user with a unit, or the !! throws.
     */
    private fun sendBookingUpdate() {
        val user = viewModel.sessionStore.getUser()
        val body = JsonObject()
        body.addProperty("id", bookingId)
        viewModel.handleCall(
            viewModel.unitState,
            viewModel.apiService.cancelBooking(
                viewModel.config.initialValue,
                user?.unit?.id!!,
                bookingId,
                body
            )
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvTermsOfUse -> {
                // Blank terms mean none were found in the facility response.
                if (termsOfUse != "") {
                    val title =
                        getString(CommonR.string.terms_and_conditions)

                    val bundle = bundleOf(
                        "BUNDLE_ARGS_WEB_VIEW_TITLE" to title,
                        "BUNDLE_ARGS_WEB_VIEW_URL" to termsOfUse
                    )
                    findNavController().navigate(R.id.action_terms_of_use, bundle)
                } else {
                    // Shown when the terms text is blank, whether the facility has not loaded yet
                    // or it had no terms.
                    showSnackBar("Terms of use not found")
                }
            }

            viewBinding.btnCancelBooking -> {
                // Nothing is sent until the user confirms; the cancel result arrives in the unit
                // handler.
                AlertDialogFactory.create(
                    title = getString(R.string.detail_booking_dialog_title),
                    message = getString(R.string.detail_booking_dialog_desc),
                    okText = getString(R.string.detail_booking_dialog_yes),
                    cancelText = getString(R.string.detail_booking_dialog_no),
                    okAction = {
                        sendBookingUpdate()
                    }
                ).show(requireActivity().supportFragmentManager, "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    override fun onStart() {
        super.onStart()
        // A stored device zone takes priority over the JVM default, which is used only when
        // nothing is stored.
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty())
            deviceTimeZone = TimeZone.getDefault().id

        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty())
            // Falls back to a fixed zone when no app zone is stored.
            appTimeZone = "Asia/Singapore"

        logger.error { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }

        // While this screen is visible, times are shown in the app's time zone
        if (deviceTimeZone != appTimeZone) {
            viewBinding.tvTimezone.visibility = View.VISIBLE
            // TimeZone.setDefault is process-wide, so all default-zone date formatting uses the
            // app zone until onStop. For example, with a London device and a Singapore app zone,
            // booking times show Singapore time.
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.error { "Time zone changed to app time zone" }
            // This is read after setDefault, so the label names the app's zone. The short name
            // follows whether daylight time is in effect now.
            val timezone = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
            viewBinding.tvTimezone.text = getString(CommonR.string.time_displayed, timezone)
        } else {
            // The zones match, so times are already in the app zone and the label is hidden.
            viewBinding.tvTimezone.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Always puts back the device zone saved in onStart, even when onStart left the default
        // unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }

}
