/*
 * Runs a booking screen where the user picks a date for a facility, then an available time slot,
 * and submits a booking. Arguments set the facility and optional wallet dialog text.
 * processDateCheck requests the days of the visible month, and the secondary observer turns them
 * into a map that colours and enables calendar days. A date tap requests that day's slots through
 * primary. The Next click checks the inputs and posts the booking, and a successful submit
 * navigates to confirmation with the chosen facility, slot and date. onStart switches the
 * process-wide default time zone to the app zone, and onStop switches it back, so calendar
 * arithmetic in between runs in the app zone.
 */
package com.jalletia.resi_booking.ui.main.view

import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_booking.R
import com.jalletia.resi_booking.data.model.Facility
import com.jalletia.resi_booking.data.model.FacilityDate
import condo.TimeSlot as FacilityTimeSlot
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import dagger.hilt.android.AndroidEntryPoint
import app.adapters.TimeSlotAdapter
import listener.WalletCheckListener
import app.permissions.SessionStore
import app.ui.CalendarBinding
import wallet.dialog.WalletCheckDialog
import listener.ItemClickListener
import bookingnavigation.BookingNavigation
import dialog.AlertDialogFactory
import utils.CalendarUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class NewBookingDetailsFragment : Hilt_NewBookingDetailsFragment() {
    /**
     * Supplies the primary, secondary and submit results observed below, and the apiService,
     * sessionStore and config each request is built from; handleCall is given a state holder and
     * the call to run.
     */
    private val viewModel: NewBookingDetailsViewModel by viewModels()
    @Inject
    lateinit var sessionStore: SessionStore
    @Inject
    lateinit var navigation: BookingNavigation

    private lateinit var viewBinding: CalendarBinding
    private lateinit var timeSlotAdapter: TimeSlotAdapter
    /**
     * Holds only the slots whose available flag is true, rebuilt on each primary success.
     */
    private var timeSlotList: ArrayList<FacilityTimeSlot> = ArrayList()
    /**
     * Keyed by the entity's date millis, valued (available, fullyBooked); decorators look days up
     * by start-of-day millis in the default zone, so a day matches only when the two millis agree
     * exactly.
     */
    private var facilityDatesMap: HashMap<Long, Pair<Boolean, Boolean>> = HashMap()
    private var facilityDates: MutableList<FacilityDate> = ArrayList()
    /**
     * The month shown in the calendar; processDateCheck moves its day-of-month to the first or
     * last day while building the request range.
     */
    private var currentVisibleCalendarDate = Calendar.getInstance()
    private var selectedFacility: Facility? = null
    private var selectedFacilityTimeSlot: FacilityTimeSlot? = null
    /**
     * Carries the time of day at which the date was tapped, because it is built from
     * Calendar.getInstance; ranges derived from it go through startOfDay or endOfDay.
     */
    private var selectedFacilityDate: Date? = null

    /**
     * An empty title means Next skips the wallet dialog; onOk clears it so the dialog is shown
     * once per pass.
     */
    private var walletDialogTitle = ""
    private var walletDialogDesc = ""
    private var walletDialogBtnText = ""

    /**
     * Saved in onStart so onStop can restore the default zone after it was switched to appZone.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    /**
     * -----------------------------------
     * Lifecycle Override Functions
     * -----------------------------------
     */

    override fun viewBindingRoot(container: ViewGroup?): View {
        // Inflated without attaching to the container, which the fragment machinery attaches
        // later.
        val rootView = layoutInflater.inflate(R.layout.fragment_new_booking_details, container, false)

        // Fails the same way as a generated view binding when a required view is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each required child is looked up by id; a missing one throws at once with its resource
        // name instead of failing later on a null view.
        val btnNext = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_next)
            ?: throw missingView(R.id.btn_next)
        val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(rootView, R.id.calendar_view)
            ?: throw missingView(R.id.calendar_view)//date picker
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view_time_slot)
            ?: throw missingView(R.id.recycler_view_time_slot)
        val emptyTimeSlotLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.time_slot_layout)
            ?: throw missingView(R.id.time_slot_layout)
        val textView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_facility)
            ?: throw missingView(R.id.tv_facility)
        val timeZoneTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_timezone)
            ?: throw missingView(R.id.tv_timezone)

        // Arguments go in the order the CalendarBinding constructor takes them; the root is cast
        // to ConstraintLayout, so the layout root must be one.
        viewBinding = CalendarBinding(
            rootView as ConstraintLayout,
            btnNext,
            calendarView,
            recyclerView,
            emptyTimeSlotLayout,
            textView,
            timeZoneTextView
        )

        return rootView
    }

    override fun initListeners() {
        viewBinding.calendarView.setOnDateChangedListener { materialCalendarView: MaterialCalendarView, calendarDay: CalendarDay, selected: Boolean ->
            onDateSelected(
                materialCalendarView,
                calendarDay,
                selected
            )
        }
        // A month swipe resets the time slot selection and requests that month's facility dates;
        // the day from the CalendarDay is copied in and later overwritten by processDateCheck.
        viewBinding.calendarView.setOnMonthChangedListener { materialCalendarView: MaterialCalendarView, date: CalendarDay ->
            val selectedDate = Calendar.getInstance()
            selectedDate.set(Calendar.YEAR, date.year)
            selectedDate.set(Calendar.MONTH, date.month)
            selectedDate.set(Calendar.DAY_OF_MONTH, date.day)
            currentVisibleCalendarDate = selectedDate

            timeSlotAdapter.selectedPosition = RecyclerView.NO_POSITION
            timeSlotAdapter.notifyDataSetChanged()
            processDateCheck()
        }
        viewBinding.headerText.setOnClickListener(this)
    }

    /**
     * Reads the arguments before anything else, because processDateCheck below dereferences
     * selectedFacility with !! and throws if the facility argument is absent.
     */
    override fun initObservers() {
        arguments?.let {
            selectedFacility = it.getParcelable("BUNDLE_ARGS_FACILITY")
            viewBinding.titleText.text = selectedFacility?.name
            // Variable used to display warning dialog when pressing Next if has 1 of the warning message
            walletDialogTitle = it.getString("BUNDLE_ARGS_FACILITY_WALLET_DIALOG_TITLE").orEmpty()
            walletDialogDesc = it.getString("BUNDLE_ARGS_FACILITY_WALLET_DIALOG_DESC").orEmpty()
            walletDialogBtnText = it.getString("BUNDLE_ARGS_FACILITY_WALLET_DIALOG_BTN_TEXT").orEmpty()
        }

        // The listener records only the tapped slot object; Next checks adapter.selectedPosition,
        // so both must be set by the same tap for the booking to use the intended slot.
        timeSlotAdapter = TimeSlotAdapter(object : ItemClickListener {
            override fun onItemClick(view: View?, item: Any, position: Int) {
                selectedFacilityTimeSlot = item as FacilityTimeSlot
            }
        })
        viewBinding.recyclerView.adapter = timeSlotAdapter

        // Starts with every day disabled and styled unavailable, so only days that later
        // decorators enable can be picked.
        viewBinding.calendarView.addDecorator(UnavailableDaysDecorator())

        processDateCheck()

        viewModel.primary.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    showProgressBar(false)

                    // A fresh list replaces the old one, so slots from an earlier date are not
                    // kept; item.available!! throws if the server leaves the flag null.
                    timeSlotList = ArrayList()
                    (it.data!!.entities as ArrayList<FacilityTimeSlot>).let { timeSlots ->
                        if (timeSlots.isNotEmpty()) {
                            for (item in timeSlots) {
                                if (item.available!!) {
                                    timeSlotList.add(item)
                                }
                            }
                            timeSlotAdapter.setItems(timeSlotList)
                            viewBinding.emptyLayout.visibility = View.VISIBLE
                        } else {
                            viewBinding.emptyLayout.visibility = View.GONE
                        }
                    }
                }

                else -> {
                    showProgressBar(false)
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.submit.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    showProgressBar(false)
                    val args = bundleOf(
                        "BUNDLE_ARGS_SELECTED_FACILITY" to selectedFacility,
                        "BUNDLE_ARGS_SELECTED_FACILITY_TIME_SLOT" to selectedFacilityTimeSlot,
                        "BUNDLE_ARGS_SELECTED_FACILITY_DATE" to selectedFacilityDate
                    )
                    findNavController().navigate(
                        R.id.action_new_booking_confirm,
                        args,
                        null
                    )
                }

                else -> {
                    showProgressBar(false)
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.secondary.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    showProgressBar(false)
                    // Rebuilds the map from scratch on each success, so dates from a previous
                    // month are dropped; data.date!! throws on an entity without a date, and a
                    // duplicate date keeps its last pair.
                    facilityDates = (it.data!!.entities as ArrayList<FacilityDate>).also { dates ->
                        logger.debug("Available Dates >> ${Gson().toJson(dates)}")
                        facilityDatesMap = HashMap()

                        for (data in dates) {
                            facilityDatesMap[data.date!!] = Pair(data.available, data.fullyBooked)
                        }

                        // Unavailable marks every day disabled, Available sets days whose first
                        // flag is true back to enabled, and Booked disables days whose second flag
                        // is true, so the order they are added in decides days matching more than
                        // one.
                        viewBinding.calendarView.addDecorator(
                            AvailableDaysDecorator(
                                facilityDatesMap
                            )
                        )
                        viewBinding.calendarView.addDecorator(
                            BookedDaysDecorator(
                                facilityDatesMap
                            )
                        )
                    }
                }

                else -> {
                    showProgressBar(false)
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    /**
     * Reads the zones on every start, so a change stored in the session store takes effect when
     * the screen comes back.
     */
    override fun onStart() {
        super.onStart()
        // Get device timezone if not the same with app timezone
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }
        // Get app timezone, falling back to Asia/Singapore
        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            appTimeZone = "Asia/Singapore"
        }

        logger.info { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }
        // Compares zone id strings, so two ids naming the same offset still count as different and
        // trigger the switch.
        if (deviceTimeZone != appTimeZone) {
            viewBinding.subtitleText.visibility = View.VISIBLE
            // TimeZone.setDefault changes the zone for the whole process, so Calendar.getInstance
            // here and in the decorators works in the app zone until onStop.
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.info { "Time zone changed to app time zone" }
            // The short name follows whether daylight time is currently in effect.
            val shortAppTimeZone = TimeZone.getDefault()
                .getDisplayName(TimeZone.getDefault().inDaylightTime(Date()), TimeZone.SHORT)
            viewBinding.subtitleText.text = getString(CommonR.string.timezone, shortAppTimeZone)
        } else {
            viewBinding.subtitleText.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Restores the zone saved in onStart; if the zones were equal, this sets the same zone
        // again.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.info { "Time zone changed to device time zone" }
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.headerText -> {
                logger.debug("Clicked Button >> Next")
                // When a wallet dialog title was passed in, Next first shows that dialog again.
                // Its OK goes on with Next (the checks and the booking trial below).
                if (walletDialogTitle.isNotEmpty()) { // Checking of wallet details
                    WalletCheckDialog.newInstance(
                        walletDialogTitle,
                        walletDialogDesc,
                        walletDialogBtnText,
                        object : WalletCheckListener {
                            override fun onOk() {
                                // Clearing the title before calling onClick again makes the second
                                // pass skip the dialog and go on to the date and slot checks and
                                // the request.
                                walletDialogTitle = ""
                                onClick(viewBinding.headerText)
                            }

                            override fun onCheckAvailability() {

                            }

                        },
                        false
                    ).show(requireActivity().supportFragmentManager, "")
                    // Returning here means no booking is made until the dialog's OK starts the
                    // second pass.
                    return
                }

                selectedFacility?.let {
                    logger.debug("Get Selected Facility >>  ${it.name}")
                } ?: run {
                    logger.debug("No facility :(")
                }

                selectedFacilityDate?.let {

                } ?: run {
                    logger.debug("No Selected Date")
                    AlertDialogFactory.create(
                        getString(CommonR.string.alert),
                        "Please select the date.",
                        okText = getString(CommonR.string.ok)
                    ).show(requireActivity().supportFragmentManager, "")
                    return
                }

                // A slot counts as chosen only while the adapter holds a position; a date tap or
                // month change resets it to NO_POSITION.
                if (timeSlotAdapter.selectedPosition == RecyclerView.NO_POSITION) {
                    AlertDialogFactory.create(
                        getString(CommonR.string.alert),
                        "Please select the time slot.",
                        okText = getString(CommonR.string.ok)
                    ).show(requireActivity().supportFragmentManager, "")
                    return
                }


                showProgressBar(true)
                val facilityId = selectedFacility!!.id
                // Both !! rely on earlier state: the facility from the arguments and the slot from
                // the adapter click.
                val timeSlot = selectedFacilityTimeSlot!!
                val profile = viewModel.sessionStore.getUserData()!!
                // The body sent is {"bookedBy": user name, "from": slot.from, "to": slot.to,
                // "facility": {"id": facilityId}}; the unit id travels as a separate argument and
                // throws if the profile has no unit.
                val booking = JsonObject()
                booking.addProperty("bookedBy", profile.residentAccount.userName)
                booking.addProperty("from", timeSlot.from)
                booking.addProperty("to", timeSlot.to)
                val facility = JsonObject()
                facility.addProperty("id", facilityId)
                booking.add("facility", facility)
                // The booking result is delivered through submitEvent; navigation to confirmation
                // happens only in the submit observer on success.
                viewModel.handleCall(
                    viewModel.submitEvent,
                    viewModel.apiService.createBooking(
                        viewModel.config.initialValue,
                        profile.unit?.id!!,
                        booking
                    )
                )
            }
        }
    }

    /**
     * -----------------------------------
     * Custom Functions
     * -----------------------------------
     */

    // Facility date select
    private fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        // Only year, month and day are replaced, so hour, minute and second stay at the current
        // time.
        val selectedDate = Calendar.getInstance()
        selectedDate.set(Calendar.YEAR, date.year)
        selectedDate.set(Calendar.MONTH, date.month)
        selectedDate.set(Calendar.DAY_OF_MONTH, date.day)
        selectedFacilityDate = selectedDate.time

        showProgressBar(true)
        // The old slot choice and list are cleared before the new request, so Next cannot book a
        // slot from the previous date while the new slots load.
        timeSlotAdapter.selectedPosition = RecyclerView.NO_POSITION
        timeSlotList.clear()
        timeSlotAdapter.notifyDataSetChanged()
        val facilityId = selectedFacility!!.id
        val facilityDate = selectedFacilityDate!!
        // The request covers the selected day from its start to its end as computed by
        // CalendarUtils, in whatever zone is then the default.
        val startTime = CalendarUtils.startOfDay(facilityDate).time
        val endTime = CalendarUtils.endOfDay(facilityDate).time
        viewModel.handleCall(
            viewModel.primaryState,
            viewModel.apiService.getTimeSlots(viewModel.config.initialValue, facilityId, startTime, endTime)
        )

        // All decorators are dropped and the three base ones re-added with the current map, so the
        // SelectedDayDecorator from an earlier tap does not stay behind.
        viewBinding.calendarView.removeDecorators()
        viewBinding.calendarView.addDecorator(UnavailableDaysDecorator())
        viewBinding.calendarView.addDecorator(AvailableDaysDecorator(facilityDatesMap))
        viewBinding.calendarView.addDecorator(BookedDaysDecorator(facilityDatesMap))
        viewBinding.calendarView.addDecorator(SelectedDayDecorator(selectedDate.time))
    }

    // To manage facility date when changing calendar month
    private fun processDateCheck() {

        // Year and month as a number equal to year*100+month, so December of one year
        // (year*100+12) is less than January of the next ((year+1)*100+1) and plain number order
        // matches calendar order.
        val currentVisibleCalendarMonth =
            CalendarUtils.format(currentVisibleCalendarDate.timeInMillis, "yyyyMM").toLong()
        val todayCalendarMonth =
            CalendarUtils.format(Calendar.getInstance().timeInMillis, "yyyyMM").toLong()
        // A month before today's gets no request; it only receives another all-disabled decorator.
        if (todayCalendarMonth > currentVisibleCalendarMonth) {
            viewBinding.calendarView.addDecorator(UnavailableDaysDecorator())
        } else {
            val startTime: Long
            val endTime: Long
            // For the current month the range runs from now to the end of its last day, so the
            // days already past are not requested.
            if (todayCalendarMonth == currentVisibleCalendarMonth) {
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
                startTime = Calendar.getInstance().timeInMillis
                endTime = CalendarUtils.endOfDay(currentVisibleCalendarDate.time).time
            } else {
                // For a later month the range runs from the start of its first day to the end of
                // its last day.
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMinimum(Calendar.DAY_OF_MONTH)
                )
                startTime = CalendarUtils.startOfDay(currentVisibleCalendarDate.time).time
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
                endTime = CalendarUtils.endOfDay(currentVisibleCalendarDate.time).time
            }

            showProgressBar(true)
            // Both !! throw if there is no facility or no unit in the stored profile; the profile
            // itself may be null here, but unitId!! then throws.
            val facilityId = selectedFacility!!.id
            val profile = viewModel.sessionStore.getUserData()
            val unitId = profile?.unit?.id
            viewModel.handleCall(
                viewModel.secondaryState,
                viewModel.apiService.getFacilityDates(
                    viewModel.config.initialValue,
                    facilityId,
                    unitId!!,
                    startTime,
                    endTime
                )
            )
        }
    }

    /**
     * Matches every day, so on its own it disables the whole calendar and gives it the
     * UnavailableDays style.
     */
    inner class UnavailableDaysDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(
                TextAppearanceSpan(
                    context,
                    CommonR.style.UnavailableDays
                )
            )
        }
    }

    /**
     * Enables and styles days whose first flag, available, is true; days absent from the map or
     * with a false flag are left alone.
     */
    inner class AvailableDaysDecorator(var dateMap: Map<Long, Pair<Boolean, Boolean>>) :
        DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, day.year)
            calendar.set(Calendar.MONTH, day.month)
            calendar.set(Calendar.DAY_OF_MONTH, day.day)
            val date: Date = calendar.time
            // Truncates to midnight in the default zone, so the key depends on the zone set in
            // onStart; in the app zone a day maps to that zone's midnight millis.
            val startOfDayCalendar: Calendar =
                Calendar.getInstance(TimeZone.getDefault()).apply {
                    time = date
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            val time: Date = startOfDayCalendar.time
            // A missing key counts as not available.
            return dateMap[time.time]?.first ?: false
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(false)
            view.addSpan(
                TextAppearanceSpan(
                    context,
                    CommonR.style.AvailableDays
                )
            )
        }
    }

    /**
     * Disables and styles days whose second flag, fullyBooked, is true, using the same midnight
     * key as AvailableDaysDecorator.
     */
    inner class BookedDaysDecorator(var dateMap: Map<Long, Pair<Boolean, Boolean>>) :
        DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, day.year)
            calendar.set(Calendar.MONTH, day.month)
            calendar.set(Calendar.DAY_OF_MONTH, day.day)
            val date: Date = calendar.time
            val startOfDayCalendar: Calendar =
                Calendar.getInstance(TimeZone.getDefault()).apply {
                    time = date
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            val time: Date = startOfDayCalendar.time
            return dateMap[time.time]?.second ?: false
        }

        override fun decorate(view: DayViewFacade) {
            // Disabling here turns off days that an earlier decorator enabled, so a day both
            // available and fully booked cannot be picked.
            view.setDaysDisabled(true)
            view.addSpan(
                TextAppearanceSpan(
                    context,
                    CommonR.style.BookedDays
                )
            )
        }
    }

    /**
     * Marks only the tapped day with the SelectedDay style; it does not change whether days are
     * enabled.
     */
    inner class SelectedDayDecorator(var date: Date) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, day.year)
            calendar.set(Calendar.MONTH, day.month)
            calendar.set(Calendar.DAY_OF_MONTH, day.day)
            val today = CalendarUtils.startOfDay(calendar.time)
            // Truncates the stored date on each call; after the first call the value stays the
            // same, since start of day of a midnight is that midnight.
            date = CalendarUtils.startOfDay(date)
            return (date.time == today.time)
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(
                TextAppearanceSpan(
                    context,
                    CommonR.style.SelectedDay
                )
            )
        }
    }
}
