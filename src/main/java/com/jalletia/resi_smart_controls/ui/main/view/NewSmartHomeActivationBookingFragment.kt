/*
 * Lets the user pick an activation appointment day on a MaterialCalendarView, then one of that
 * day's available time slots, and passes the chosen slot to the next navigation destination. Open
 * days arrive through viewModel.bookingResult and become a map from start-of-day milliseconds to
 * (available, fully booked) flags, which the calendar decorators read to enable and style days.
 * Picking a day clears the slot list and requests that day's slots, which come back through
 * viewModel.result and fill the TimeSlotAdapter. While the screen is started the process default
 * time zone is switched to the app time zone, so every start-of-day key and lookup is computed in
 * that zone, and onStop restores the device zone. initObservers must assign timeSlotAdapter before
 * the date and month listeners fire, since both use it.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.devices.ui.TimeSlotAdapter
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationBookingViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.permissions.PagedResult
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SmartHomeActivationBinding
import listener.ItemClickListener
import condo.DateAvailability as ActivationBooking
import condo.TimeSlot as ActivationBookingResponse
import dialog.AlertDialogFactory
import util.truncateToDay
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class NewSmartHomeActivationBookingFragment : Hilt_NewSmartHomeActivationBookingFragment() {
    /**
     * Assigned only in viewBindingRoot; every other method reads views through it.
     */
    private lateinit var viewBinding: SmartHomeActivationBinding
    private val viewModel: NewSmartHomeActivationBookingViewModel by viewModels()
    private lateinit var timeSlotAdapter: TimeSlotAdapter
    /**
     * Holds only the available slots of the last successful slot response; null until the first
     * one arrives and cleared on each new date pick.
     */
    private var timeSlotList: ArrayList<ActivationBookingResponse>? = null

    private var appointmentDates: List<ActivationBooking>? = null
    /**
     * Stays null until a day is tapped; onClick refuses to continue while it is null.
     */
    private var selectedAppointmentDate: Date? = null
    /**
     * Set by the adapter's click listener and forwarded unchanged in the navigation bundle.
     */
    private var selectedAppointmentTimeSlot: ActivationBookingResponse? = null

    @Inject lateinit var sessionStore: SessionStore

    /**
     * Both zone ids are filled in onStart; onStop restores the device one.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    /**
     * Highlights the single day equal to selectedDate; only one instance is kept on the calendar,
     * tracked by selectedDayDecorator.
     */
    inner class SelectedDayDecorator(var selectedDate: Date) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            // Calendar.getInstance keeps the current time of day after year, month and day are
            // set, so both sides are truncated before their milliseconds are compared.
            val date = Calendar.getInstance()
            date.set(Calendar.YEAR, day.year)
            // CalendarDay months (material-calendarview 1.4) count from 0, as Calendar.MONTH does.
            date.set(Calendar.MONTH, day.month)
            date.set(Calendar.DAY_OF_MONTH, day.day)
            val dateMatched = date.time.truncateToDay()
            // Overwrites the field with its truncated value, so later calls compare an already
            // truncated date.
            selectedDate = selectedDate.truncateToDay()
            return selectedDate.time == dateMatched.time
        }

        override fun decorate(view: DayViewFacade) {
            val spanStyle = TextAppearanceSpan(context, CommonR.style.SelectedDay)
            view.addSpan(spanStyle)
        }
    }

    /**
     * Enables and styles days whose start-of-day key maps to available = true; days absent from
     * the map fall through to false.
     */
    inner class AvailableDaysDecorator(var availabilityByDate: Map<Long, Pair<Boolean, Boolean>>) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            val date = Calendar.getInstance()
            date.set(Calendar.YEAR, day?.year!!)
            date.set(Calendar.MONTH, day.month)
            date.set(Calendar.DAY_OF_MONTH, day.day)
            val inputDate = date.time
            // Midnight is taken in the default zone, which onStart set to the app zone; for
            // example a day built at 14:30 becomes that day's 00:00:00.000, and the lookup only
            // hits when a stored appointment date equals that exact millisecond value.
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = inputDate
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val outputDate = calendar.time

            return availabilityByDate[outputDate.time]?.first ?: false
        }

        override fun decorate(view: DayViewFacade?) {
            view!!.setDaysDisabled(false)
            view.addSpan(TextAppearanceSpan(context, CommonR.style.AvailableDays))
        }
    }

    /**
     * Matches every day, disabling all of them; decorators added after it re-enable or restyle the
     * days they match, so it must come first.
     */
    inner class UnavailableDaysDecorator() : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }

        override fun decorate(view: DayViewFacade?) {
            view!!.setDaysDisabled(true)
            view.addSpan(TextAppearanceSpan(context, CommonR.style.UnavailableDays))
        }
    }

    /**
     * Same start-of-day lookup as AvailableDaysDecorator but reads the second flag, fully booked,
     * and disables those days.
     */
    inner class BookedDaysDecorator(var availabilityByDate: Map<Long, Pair<Boolean, Boolean>>) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay?): Boolean {
            val date = Calendar.getInstance()
            date.set(Calendar.YEAR, day?.year!!)
            date.set(Calendar.MONTH, day.month)
            date.set(Calendar.DAY_OF_MONTH, day.day)
            val inputDate = date.time
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = inputDate
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val outputDate = calendar.time

            return availabilityByDate[outputDate.time]?.second ?: false
        }

        override fun decorate(view: DayViewFacade?) {
            view!!.setDaysDisabled(true)
            view.addSpan(TextAppearanceSpan(context, CommonR.style.BookedDays))
        }
    }

    /**
     * Replaced with a new map on each open-days result; decorators created earlier keep the map
     * they were given.
     */
    private var appointmentDatesMap: HashMap<Long, Pair<Boolean, Boolean>> = HashMap()

    /**
     * Kept so the previous highlight can be removed before a new one is added.
     */
    private var selectedDayDecorator: SelectedDayDecorator? = null

    override fun initListeners() {
        // A date pick resets the slot selection and list, requests slots for that day, and
        // refreshes the calendar decorators.
        viewBinding.calendarView.setOnDateChangedListener { _, date, _ ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, date.year)
            calendar.set(Calendar.MONTH, date.month)
            calendar.set(Calendar.DAY_OF_MONTH, date.day)
            selectedAppointmentDate = calendar.time
            showProgressBar(true)
            // Minus one means no slot is chosen, which onClick rejects; resetting it stops a slot
            // index from the previous day carrying over.
            timeSlotAdapter.selectedPosition = -1
            timeSlotList?.clear()
            timeSlotAdapter.notifyDataSetChanged()
            // Time slots are requested for the start of the selected day
            val startOfDay = Calendar.getInstance(TimeZone.getDefault())
            startOfDay.time = selectedAppointmentDate!!
            startOfDay[Calendar.HOUR_OF_DAY] = 0
            startOfDay[Calendar.MINUTE] = 0
            startOfDay[Calendar.SECOND] = 0
            startOfDay[Calendar.MILLISECOND] = 0
            val dateInMillis = startOfDay.time.time
            viewModel.handleCall(
                viewModel.mutableResult,
                viewModel.apiService.getServingTimeSlots(viewModel.config.condoId, viewModel.activationType, dateInMillis),
            )
            // Availability decorators are added again with the current map, then the highlight is
            // swapped so the picked day is styled after them.
            viewBinding.calendarView.addDecorator(AvailableDaysDecorator(appointmentDatesMap))
            viewBinding.calendarView.addDecorator(BookedDaysDecorator(appointmentDatesMap))
            selectedDayDecorator?.let { viewBinding.calendarView.removeDecorator(it) }
            val newSelectedDayDecorator = SelectedDayDecorator(calendar.time)
            selectedDayDecorator = newSelectedDayDecorator
            viewBinding.calendarView.addDecorator(newSelectedDayDecorator)
        }
        // Records the newly visible month and reruns processDateCheck for it.
        viewBinding.calendarView.setOnMonthChangedListener { _, date ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, date.year)
            calendar.set(Calendar.MONTH, date.month)
            calendar.set(Calendar.DAY_OF_MONTH, date.day)
            currentVisibleCalendarDate = calendar
            timeSlotAdapter.selectedPosition = -1
            timeSlotAdapter.notifyDataSetChanged()
            processDateCheck()
        }
        // The fragment itself is the click listener; onClick tells views apart by identity.
        viewBinding.btnNext.setOnClickListener(this)
    }

    override fun initObservers() {
        // The listener only records the tapped slot object; onClick checks the adapter's
        // selectedPosition, so both come from the same tap.
        timeSlotAdapter = TimeSlotAdapter(object : ItemClickListener {
            override fun onItemClick(view: View, `object`: Any, position: Int) {
                selectedAppointmentTimeSlot = `object` as ActivationBookingResponse
            }
        })
        viewBinding.recyclerView.adapter = timeSlotAdapter
        // Added before any date-based decorator so every day starts disabled.
        viewBinding.calendarView.addDecorator(UnavailableDaysDecorator())
        viewModel.result.observe(viewLifecycleOwner) { it ->
            showProgressBar(false)

            when (it.status) {
                Status.SUCCESS -> {
                    timeSlotList = ArrayList()
                    val timeSlots = it.data!!.entities
                    // Only slots whose available flag is true are kept; a non-empty response with
                    // none available still shows the layout, with an empty list.
                    if (timeSlots.size > 0) {
                        for (timeSlot in timeSlots) {
                            if (timeSlot.available!!) {
                                timeSlotList!!.add(timeSlot)
                            }
                        }
                        timeSlotAdapter.setItems(timeSlotList!!)
                        viewBinding.timeSlotLayout.visibility = View.VISIBLE
                    } else {
                        viewBinding.timeSlotLayout.visibility = View.GONE
                    }
                }
                else -> {
                    // The progress bar has already been hidden above for every status.
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.bookingResult.observe(viewLifecycleOwner) { it ->
            showProgressBar(false)

            when (it.status) {
                Status.SUCCESS -> {
                    appointmentDates = it.data!!.entities
                    logger.info("Available Dates >> ${Gson().toJson(appointmentDates)}")
                    appointmentDatesMap = HashMap()
                    // A date that appears twice keeps the flags of its later entry.
                    for (appointment in appointmentDates!!) {
                        appointmentDatesMap[appointment.date!!] =
                            Pair(appointment.available, appointment.fullyBooked) as Pair<Boolean, Boolean>
                    }
                    viewBinding.calendarView.addDecorator(AvailableDaysDecorator(appointmentDatesMap))
                    viewBinding.calendarView.addDecorator(BookedDaysDecorator(appointmentDatesMap))
                    // Redraws the highlight for an already chosen date on top of the new
                    // decorators; nothing happens if no date has been picked yet.
                    selectedAppointmentDate?.let { SelectedDayDecorator(it) }?.let {
                        selectedDayDecorator?.let { old -> viewBinding.calendarView.removeDecorator(old) }
                        selectedDayDecorator = it
                        viewBinding.calendarView.addDecorator(
                            it,
                        )
                    }
                }
                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        processDateCheck()
    }

    override fun onClick(v: View?) {
        when {
            v === viewBinding.btnNext -> {
                logger.info("Clicked Button >> Next")

                // Date is checked before the slot, so the user sees the date prompt first.
                if (selectedAppointmentDate == null) {
                    logger.info("No Selected Date")

                    val alertDialog = AlertDialogFactory.create(
                        getString(CommonR.string.alert),
                        "Please select the date.",
                        okText = getString(CommonR.string.ok),
                    )
                    alertDialog.show(requireActivity().supportFragmentManager, "")
                    return
                }
                if (timeSlotAdapter.selectedPosition == -1) {
                    val alertDialog = AlertDialogFactory.create(
                        getString(CommonR.string.alert),
                        "Please select the time slot.",
                        okText = getString(CommonR.string.ok),
                    )

                    alertDialog.show(requireActivity().supportFragmentManager, "")
                    return
                }

                // Only the slot object is passed on; the selected date is not put in the bundle.
                val bundle =
                    bundleOf(
                        "BUNDLE_ARGS_SMART_HOME_ACTIVATION_TIME_SLOT" to selectedAppointmentTimeSlot,
                    )
                findNavController().navigate(
                    R.id.action_new_smart_home_activation,
                    bundle,
                )
            }
        }
    }

    /**
     * Starts at the current moment and is replaced by the month listener.
     */
    private var currentVisibleCalendarDate: Calendar = Calendar.getInstance()

    // Months before the current one are shown fully unavailable; otherwise the available dates are loaded
    private fun processDateCheck() {
        // A yyyyMM number orders months because the year digits lead: month 12 of year Y gives
        // Y12, which is below (Y+1)01, so the comparison works across year ends.
        val currentDate =
            try {
                val sdf = SimpleDateFormat("yyyyMM")
                sdf.format(currentVisibleCalendarDate.time.time)
            } catch (e: Exception) {
                ""
            }.toLong()
        val todayDate =
            try {
                val sdf = SimpleDateFormat("yyyyMM")
                sdf.format(Calendar.getInstance().time.time)
            } catch (e: Exception) {
                ""
            }.toLong()
        // A visible month earlier than today's gets another all-days-unavailable decorator and no
        // request.
        if (todayDate > currentDate) {
            viewBinding.calendarView.addDecorator(UnavailableDaysDecorator())
        } else {
            // For the current or a later month the open-days request is made; its arguments do not
            // depend on the visible month.
            if (todayDate == currentDate) {
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH),
                )
            } else {
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMinimum(Calendar.DAY_OF_MONTH),
                )
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH),
                )
            }
            // Hidden again by the bookingResult observer, whatever the status.
            showProgressBar(true)
            viewModel.handleCall(
                viewModel.mutableBookingResult,
                viewModel.apiService.getServingOpenDays(viewModel.config.condoId, viewModel.activationType),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
        showBottomNavBar(false)
    }

    override fun onStart() {
        super.onStart()
        // Falls back to the current default zone id; this read must come before setDefault below,
        // or the fallback would already be the app zone.
        deviceTimeZone =
            sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }
        appTimeZone =
            sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            // Fixed fallback zone id used when none is stored.
            appTimeZone = "Asia/Singapore"
        }

        logger.debug {
            "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone"
        }

        // The calendar works in the app time zone while this screen is visible
        if (deviceTimeZone != appTimeZone) {
            // The label is shown only when the two zone ids differ.
            viewBinding.tvTimezone.visibility = View.VISIBLE

            // setDefault is process-wide: every Calendar.getInstance and SimpleDateFormat in the
            // app uses the app zone until onStop.
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.debug {
                "Time zone changed to app time zone"
            }

            // The short name follows whether daylight saving applies now in the zone that was
            // just set as default.
            val timeZone = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
            viewBinding.tvTimezone.text = getString(CommonR.string.timezone, timeZone)
        } else {
            viewBinding.tvTimezone.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Restores the zone captured in onStart, even when the two ids were equal.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.debug {
            "Time zone changed to device time zone"
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        val rootView =
            layoutInflater.inflate(R.layout.fragment_new_smart_home_activation_booking, container, false)
        // Binds the required child views; fails with the name of the first missing one
        var viewId = R.id.btn_next
        val btnNext = ViewBindings.findChildViewById<TextView>(rootView, viewId)
        if (btnNext != null) {
            viewId = R.id.calendar_view
            val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(rootView, viewId)
            if (calendarView != null) {
                viewId = R.id.layout_pending_booking
                // Checked only for presence; this view is not kept in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, viewId) != null) {
                    viewId = R.id.recycler_view_time_slot
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, viewId)
                    if (recyclerView != null) {
                        // The inflated root itself is cast to NestedScrollView and becomes the
                        // binding root.
                        val scrollView = rootView as NestedScrollView
                        viewId = R.id.time_slot_layout
                        val timeSlotLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, viewId)
                        if (timeSlotLayout != null) {
                            viewId = R.id.tv_timezone
                            val tvTimezone = ViewBindings.findChildViewById<TextView>(rootView, viewId)
                            if (tvTimezone != null) {
                                viewBinding =
                                    SmartHomeActivationBinding(
                                        scrollView,
                                        btnNext,
                                        calendarView,
                                        recyclerView,
                                        timeSlotLayout,
                                        tvTimezone,
                                    )
                                return scrollView
                            }
                        }
                    }
                }
            }
        }
        // viewId holds the last id tried, which is the first one that was not found.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
