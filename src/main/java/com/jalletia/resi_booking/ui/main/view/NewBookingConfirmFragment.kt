/*
 * Shows the booking summary for a chosen facility, date and time slot, and submits the booking
 * when the user confirms. initObservers reads the selection from the fragment arguments, starts a
 * facility fetch that supplies the terms-and-conditions link, fills the summary labels and
 * registers both result observers. The confirm button posts a JSON body built from the session
 * user and the time slot, and the summary observer then swaps the form for a submitted view with
 * the reference number. onStart makes the app time zone the process default when it differs from
 * the device zone and redraws the date and slot labels, and onStop sets the stored device zone
 * back.
 */
package com.jalletia.resi_booking.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_booking.R
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_booking.databinding.FragmentNewBookingConfirmBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import com.jalletia.resi_booking.data.model.BookingItem as Booking
import com.jalletia.resi_booking.data.model.Facility
import condo.TimeSlot
import app.permissions.SessionStore

@AndroidEntryPoint
internal class NewBookingConfirmFragment : Hilt_NewBookingConfirmFragment() {

    private val viewModel: NewBookingDetailsViewModel by viewModels()

    @Inject
    lateinit var sessionStore: SessionStore
    /**
     * Set only from the arguments in initObservers and read by onStart and onClick; confirming
     * dereferences the facility and time slot with !!, so both must have been passed in.
     */
    private var selectedFacility: Facility? = null
    private var selectedFacilityTimeSlot: TimeSlot? = null
    private var selectedFacilityDate: Date? = null
    private lateinit var viewBinding: FragmentNewBookingConfirmBinding

    /**
     * Zone that onStop makes the default again; onStart fills it from the session store, or from
     * the current default when nothing is stored.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    /**
     * Stays empty until the facility fetch succeeds, and an empty value is passed on as the web
     * view URL if the link is tapped earlier.
     */
    private var termsOfUse = ""

    /**
     * The binding is lateinit, so this must run before any other method touches viewBinding; the
     * view is not attached to the parent here.
     */
    override fun viewBindingRoot(inflater: ViewGroup?): View {
        viewBinding = FragmentNewBookingConfirmBinding.inflate(layoutInflater, inflater, false)
        return viewBinding.root
    }

    override fun initObservers() {
        arguments?.let {
            selectedFacility = it.getParcelable("BUNDLE_ARGS_SELECTED_FACILITY")
            selectedFacilityTimeSlot = it.getParcelable("BUNDLE_ARGS_SELECTED_FACILITY_TIME_SLOT")
            selectedFacilityDate = it.getSerializable("BUNDLE_ARGS_SELECTED_FACILITY_DATE") as Date?
        }
        showProgressBar(true)
        // Throws if the facility argument was missing, because the fetch needs its id.
        val facilityId = selectedFacility!!.id
        val userData = viewModel.sessionStore.getUserData()
        // The result is delivered through tertiaryState to the viewModel.tertiary observer below;
        // with no unit in the session, an empty block code is sent.
        viewModel.handleCall(
            viewModel.tertiaryState,
            viewModel.apiService.getFacility(
                viewModel.config.initialValue,
                facilityId,
                userData?.unit?.blockCode ?: ""
            )
        )
        viewModel.tertiary.observe(viewLifecycleOwner) {
            showProgressBar(false)
            // Any status other than SUCCESS shows an error and relies on the message being
            // non-null.
            when(it.status) {
                Status.SUCCESS -> {
                    val facility = it.data!!.entity as Facility
                    // Only the terms link is kept from the fetched facility, and a missing
                    // facility group gives an empty link.
                    termsOfUse = facility.facilityGroup?.termsAndConditions ?: ""
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }

        selectedFacility?.let {
            Glide.with(requireContext())
                .load(it.imagePath)
                .into(viewBinding.imgFacility)
            viewBinding.tvFacilityName.text = getString(R.string.booking_facility_format, selectedFacility!!.name)
            viewBinding.tvFacilityNameConfirm.text = getString(R.string.booking_facility_format, selectedFacility!!.name)
        }

        // An explicit date takes priority; without one, the date comes from the slot's end time in
        // milliseconds. Either way SimpleDateFormat formats in the JVM default zone at call time,
        // and a formatting failure puts an empty string into the format.
        selectedFacilityDate?.let {
            viewBinding.tvBookingDate.text = getString(R.string.booking_booked_date_format,
                try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityDate!!.time)) } catch (e: Exception) { "" })
            viewBinding.tvBookingDateConfirm.text = getString(R.string.booking_booked_date_format,
                try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityDate!!.time)) } catch (e: Exception) { "" })
        } ?: run {
            selectedFacilityTimeSlot?.let {
                viewBinding.tvBookingDate.text = getString(R.string.booking_booked_date_format,
                    try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityTimeSlot!!.to)) } catch (e: Exception) { "" })
                viewBinding.tvBookingDateConfirm.text = getString(R.string.booking_booked_date_format,
                    try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityTimeSlot!!.to)) } catch (e: Exception) { "" })
            }
        }

        // The slot name fills both the form label and the matching label in the submitted layout.
        selectedFacilityTimeSlot?.let {
            viewBinding.tvTimeSlot.text = getString(R.string.booking_time_slot_format, it.name)
            viewBinding.tvTimeSlotConfirm.text = getString(R.string.booking_time_slot_format, selectedFacilityTimeSlot!!.name)
        }

        // On success the form is hidden and the submitted layout is shown with the request number;
        // onResume checks that layout's visibility to keep the submitted title after the screen
        // returns.
        viewModel.summary.observe(viewLifecycleOwner, {
            showProgressBar(false)
            when(it.status) {
                Status.SUCCESS -> {
                    val booking = it.data!!.entity as Booking
                    viewBinding.tvPaymentStatus.isVisible = false
                    viewBinding.tvRefNo.text = getString(R.string.booking_ref_number_format, booking.requestNo)
                    viewBinding.mainLayout.isVisible = false
                    viewBinding.submittedBookingLayout.isVisible = true
                    setMenuBar(-1, title = getString(R.string.booking_submitted))
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
        })
    }

    /**
     * The fragment is the listener for all four views, and onClick tells them apart by identity.
     */
    override fun initListeners() {
        viewBinding.tvTermsOfUse.setOnClickListener(this)
        viewBinding.btnConfirmBooking.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v) {
            viewBinding.btnCancel -> {
                findNavController().navigateUp()
            }
            viewBinding.btnClose -> {
                // Pops up to and including dest_new_booking, which leaves the whole booking flow
                // rather than just this screen.
                findNavController().popBackStack(R.id.dest_new_booking, true)
            }
            // The facility, the time slot, the session user and the unit id are all
            // force-unwrapped, so any of them being null throws here.
            viewBinding.btnConfirmBooking -> {
                showProgressBar(true)
                val facilityId = selectedFacility!!.id
                val timeSlot = selectedFacilityTimeSlot!!
                val userData = viewModel.sessionStore.getUserData()!!
                // Request body: booking user, time range and the facility reference
                val body = JsonObject()
                // The body has the shape {"bookedBy": userName, "from": slot.from, "to": slot.to,
                // "facility": {"id": facilityId}}.
                body.addProperty("bookedBy", userData.residentAccount.userName)
                body.addProperty("from", timeSlot.from)
                body.addProperty("to", timeSlot.to)
                val facility = JsonObject()
                facility.addProperty("id", facilityId)
                body.add("facility", facility)
                // The response goes through summaryState to the viewModel.summary observer, which
                // also clears the progress bar.
                viewModel.handleCall(
                    viewModel.summaryState,
                    viewModel.apiService.submitBooking(
                        viewModel.config.initialValue,
                        userData.unit?.id!!,
                        body
                    )
                )
            }
            viewBinding.tvTermsOfUse -> {
                // termsOfUse is empty if the facility fetch has not succeeded, so the web view may
                // get an empty URL.
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(CommonR.string.terms_and_conditions),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to termsOfUse
                )
                findNavController().navigate(R.id.action_terms_of_use, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the toolbar consistent after returning: the submitted title if the booking went
        // through, otherwise the normal form bar.
        if (viewBinding.submittedBookingLayout.isVisible) {
            setMenuBar(-1, title = getString(R.string.booking_submitted))
        } else {
            setMenuBar(1)
        }
    }

    override fun onStart() {
        super.onStart()
        val deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        // Blank stored values fall back to the current default zone id for the device and to
        // "Asia/Singapore" for the app.
        this.deviceTimeZone = if (deviceTimeZone.isNullOrEmpty()) {
            TimeZone.getDefault().id
        } else deviceTimeZone
        val appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        this.appTimeZone = if (appTimeZone.isNullOrEmpty()) {
            "Asia/Singapore"
        } else appTimeZone
        logger.error { "Device Time Zone: ${this.deviceTimeZone}, App Time Zone: ${this.appTimeZone}" }

        // Zone ids are compared as strings, so two ids naming the same offset still count as
        // different. When they differ, the app zone becomes the process-wide default until onStop.
        if (this.deviceTimeZone != this.appTimeZone) {
            viewBinding.tvTimezone.isVisible = true
            TimeZone.setDefault(TimeZone.getTimeZone(this.appTimeZone))
            logger.error { "Time zone changed to app time zone" }
            // Short zone name, in its daylight or standard form depending on whether the current
            // moment is in daylight time.
            val timeZoneAbbr = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
            viewBinding.tvTimezone.text = getString(CommonR.string.time_displayed, timeZoneAbbr)
            // Labels are reformatted because a new SimpleDateFormat picks up the default zone just
            // set; this repeats the date preference used in initObservers.
            selectedFacilityDate?.let {
                viewBinding.tvBookingDate.text = getString(
                    R.string.booking_booked_date_format, try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityDate!!.time)) } catch (e: Exception) { "" })
                viewBinding.tvBookingDateConfirm.text = getString(R.string.booking_booked_date_format,
                    try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityDate!!.time)) } catch (e: Exception) { "" })
            } ?: run {
                selectedFacilityTimeSlot?.let {
                    viewBinding.tvBookingDate.text = getString(R.string.booking_booked_date_format, try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityTimeSlot!!.to)) } catch (e: Exception) { "" })
                    viewBinding.tvBookingDateConfirm.text = getString(R.string.booking_booked_date_format,
                        try { SimpleDateFormat("dd MMM yyyy").format(Date(selectedFacilityTimeSlot!!.to)) } catch (e: Exception) { "" })
                }
            }
            selectedFacilityTimeSlot?.let {
                viewBinding.tvTimeSlot.text = getString(R.string.booking_time_slot_format, selectedFacilityTimeSlot!!.name)
                viewBinding.tvTimeSlotConfirm.text = getString(R.string.booking_time_slot_format, selectedFacilityTimeSlot!!.name)
            }
        } else viewBinding.tvTimezone.isGone = true
    }

    override fun onStop() {
        super.onStop()
        // Reverts the default zone that onStart may have changed; when the zones matched, this
        // sets the same zone again.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }
}
