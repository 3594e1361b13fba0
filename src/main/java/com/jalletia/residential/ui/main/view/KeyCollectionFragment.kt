/*
 * Lets the user pick a key collection day and time slot on a MaterialCalendarView, then moves on
 * to the details screen. initObservers builds the slot adapter, registers observers on the view
 * model's submit, details and keys data, and starts the first key collection load. The submit
 * observer takes the first key collection's id and status, shows a matching panel or navigates
 * away, then calls processDateCheck to request collection dates. Those dates fill
 * collectionDatesMap and drive the day decorators, and tapping a day requests that day's slots.
 * While the fragment is started, the JVM default time zone is switched to the app zone, so all
 * Calendar math here runs in that zone.
 */
package com.jalletia.residential.ui.main.view

import app.adapters2.TimeSlotAdapter
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import condo.Visitor as KeyCollection
import condo.DateAvailability as KeyCollectionDate
import condo.TimeSlot as KeyCollectionTimeSlot
import com.jalletia.residential.ui.main.viewmodel.KeyCollectionViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import config.AppBuildConfig
import dagger.hilt.android.AndroidEntryPoint
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import databinding.KeyCollectionBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject
import listener.ItemClickListener
import dialog.AlertDialogFactory
import util.truncateToDay

@AndroidEntryPoint
class KeyCollectionFragment : Hilt_KeyCollectionFragment() {

    /**
     * Entities from the last successful dates response; only used to rebuild collectionDatesMap
     * and for logging.
     */
    private var collectionDates: List<KeyCollectionDate>? = null
    /**
     * Null until the user taps a day. Next requires it, and the dates observer uses it to redraw
     * the selected-day highlight after a reload.
     */
    private var selectedCollectionDate: Date? = null
    /**
     * Last slot the click listener received; it is sent to the next screen, while Next checks the
     * adapter's selectedPosition instead.
     */
    private var selectedCollectionTimeSlot: KeyCollectionTimeSlot? = null

    /**
     * Replaced by the month change listener; processDateCheck moves its day-of-month to the last
     * day of that month.
     */
    private var currentVisibleCalendarDate: Calendar = Calendar.getInstance()
    /**
     * Key is a day's midnight in millis in the default zone; first is available, second is
     * fullyBooked. Each dates success assigns a new map, and decorators created earlier keep the
     * map instance they were built with.
     */
    private var collectionDatesMap: HashMap<Long, Pair<Boolean, Boolean>> = hashMapOf()
    /**
     * The only decorator that is removed before a new one is added, so just one day gets the
     * selected style at a time.
     */
    private var selectedDayDecorator: SelectedDayDecorator? = null

    @Inject
    lateinit var buildConfig: AppBuildConfig
    @Inject
    lateinit var sessionStore: SessionStore

    // Time Zone
    private var deviceTimeZone: String? = null
    /**
     * Falls back to the "Asia/Singapore" id when no app zone is stored.
     */
    private var appTimeZone: String? = null

    /**
     * Stays 0 until the submit observer receives a non-empty list; used in the slot and date
     * requests and in both navigation bundles.
     */
    private var keyCollectionId = 0L
    /**
     * Holds only the available slots from the last successful slot response; the date listener
     * clears it before new slots arrive.
     */
    private var timeSlotList: ArrayList<KeyCollectionTimeSlot>? = null
    private lateinit var timeSlotAdapter: TimeSlotAdapter
    /**
     * Assigned in viewBindingRoot; every lifecycle and listener method below reads it without
     * checking.
     */
    private lateinit var viewBinding: KeyCollectionBinding

    /// SECTION: Lifecycle Methods ///

    private val viewModel: KeyCollectionViewModel by viewModels()

    /**
     * Runs on each resume, so the menu bar is set up again and the bottom navigation bar stays
     * hidden whenever this screen returns.
     */
    override fun onResume() {
        super.onResume()
        setMenuBar()
        showBottomNavBar(false)
    }

    override fun onStart() {
        super.onStart()

        // A stored device zone takes precedence; the system default id is used only when none is
        // stored.
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }
        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            appTimeZone = "Asia/Singapore"
        }
        logger.debug { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }

        // Compares zone ids as strings. If they differ, the process-wide default is replaced,
        // which changes every Calendar.getInstance() and SimpleDateFormat in the app until onStop
        // restores it. The label shows the short display name, choosing the daylight form when
        // that zone is in daylight time now.
        if (deviceTimeZone != appTimeZone) {
            viewBinding.tvTimezone.isVisible = true
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.debug { "Time zone changed to app time zone" }
            viewBinding.tvTimezone.text = getString(R.string.timezone,
                TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) })
        } else {
            viewBinding.tvTimezone.isGone = true
        }

    }

    override fun onStop() {
        super.onStop()
        // Restores the zone captured in onStart, which is either the stored device zone or the
        // system default read before the switch.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.debug { "Time zone changed to device time zone" }
    }

    /// SECTION: Init Methods ///

    override fun viewBindingRoot(group: ViewGroup?): View {

        // Inflated without attaching; the root itself must be a SwipeRefreshLayout, or the cast
        // below throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.fragment_key_collection, group, false)

        // Id of the first required view that is missing from the layout
        var missingId = R.id.btn_next
        // Lookups run in a fixed order, and missingId is updated before each one, so on failure it
        // names the first absent view.
        val btnNext = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_next)
        if (btnNext != null) {
            missingId = R.id.calendar_view
            val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(rootView, R.id.calendar_view)
            if (calendarView != null) {
                missingId = R.id.layout_info
                val layoutInfo = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layout_info)
                if (layoutInfo != null) {
                    missingId = R.id.layout_pending_booking
                    val layoutPendingBooking =
                        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.layout_pending_booking)
                    if (layoutPendingBooking != null) {
                        missingId = R.id.recycler_view_time_slot
                        val recyclerViewTimeSlot =
                            ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view_time_slot)
                        if (recyclerViewTimeSlot != null) {
                            // The root is passed twice, once as the binding root and once as the
                            // swipeRefreshLayout field.
                            val swipeRefreshLayout = rootView as SwipeRefreshLayout
                            missingId = R.id.time_slot_layout
                            val timeSlotLayout =
                                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.time_slot_layout)
                            if (timeSlotLayout != null) {
                                missingId = R.id.tv_info_desc
                                val tvInfoDesc = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_info_desc)
                                if (tvInfoDesc != null) {
                                    missingId = R.id.tv_info_title
                                    val tvInfoTitle =
                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_info_title)
                                    if (tvInfoTitle != null) {
                                        missingId = R.id.tv_timezone
                                        val tvTimezone =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_timezone)
                                        if (tvTimezone != null) {
                                            viewBinding = KeyCollectionBinding(
                                                swipeRefreshLayout,
                                                btnNext,
                                                calendarView,
                                                layoutInfo,
                                                layoutPendingBooking,
                                                recyclerViewTimeSlot,
                                                swipeRefreshLayout,
                                                timeSlotLayout,
                                                tvInfoDesc,
                                                tvInfoTitle,
                                                tvTimezone
                                            )
                                            return viewBinding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        viewBinding.calendarView.setOnDateChangedListener { _, date, _ ->
            val calendar: Calendar = Calendar.getInstance()
            // Calendar.getInstance() keeps the current time of day in the default zone, and only
            // year, month and day are overwritten, so selectedCollectionDate carries that time of
            // day.
            calendar.set(Calendar.YEAR, date.year)
            // CalendarDay months start at 0 like Calendar.MONTH.
            calendar.set(Calendar.MONTH, date.month)
            calendar.set(Calendar.DAY_OF_MONTH, date.day)
            selectedCollectionDate = calendar.time

            // The progress bar stays up until the slot observer hides it.
            showProgressBar(true)
            // Resets the selection so an index chosen for the previous day is not applied to the
            // new day's list.
            timeSlotAdapter.selectedPosition = -1
            timeSlotList?.clear()
            timeSlotAdapter.notifyDataSetChanged()

            // Load the time slots of the selected day, taken at local midnight
            val cal = Calendar.getInstance(TimeZone.getDefault())
            cal.time = selectedCollectionDate!!
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // For example, a tap at 15:42 on a day yields that day's 00:00:00.000 in the app zone,
            // which matches the keys the day decorators look up.
            val dayMillis = cal.time.time
            // The response is posted to mutableKeys, and initObservers observes viewModel.keys for
            // slot results.
            viewModel.handleCall(
                viewModel.mutableKeys,
                viewModel.apiService.getTimeSlots(viewModel.config.condoId, keyCollectionId, dayMillis)
            )

            // New decorators are added on every selection; only the previous selected-day decorator is removed.
            viewBinding.calendarView.addDecorator(AvailableDayDecorator(collectionDatesMap))
            viewBinding.calendarView.addDecorator(BookedDayDecorator(collectionDatesMap))
            selectedDayDecorator?.let { viewBinding.calendarView.removeDecorator(it) }
            // Built from the same instant as selectedCollectionDate; SelectedDayDecorator reduces
            // it to the day before comparing.
            selectedDayDecorator = SelectedDayDecorator(calendar.time)
            viewBinding.calendarView.addDecorator(selectedDayDecorator!!)
        }
        viewBinding.calendarView.setOnMonthChangedListener { _, date ->
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, date.year)
            calendar.set(Calendar.MONTH, date.month)
            calendar.set(Calendar.DAY_OF_MONTH, date.day)
            // Only year, month and day are copied, so the time of day is the moment of the swipe.
            currentVisibleCalendarDate = calendar

            // Clears the adapter's selection, but the slot list of the previously selected day
            // stays in place.
            timeSlotAdapter.selectedPosition = -1
            timeSlotAdapter.notifyDataSetChanged()
            // This may request collection dates again, unless the shown month is before the
            // current one.
            processDateCheck()
        }
        viewBinding.btnNext.setOnClickListener(this)
        // Pull-to-refresh reloads key collections; the submit observer stops the spinner on both
        // success and error.
        viewBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadKeyCollections() }
    }

    override fun initObservers() {

        val timeSlotClickListener: ItemClickListener = object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                // Unchecked cast; the adapter tracks its own selectedPosition separately from this
                // field.
                selectedCollectionTimeSlot = objects as KeyCollectionTimeSlot
            }
        }

        // The second argument is true unless APP_ID equals "TREVER" or "AVESOU".
        timeSlotAdapter = TimeSlotAdapter(timeSlotClickListener,
            buildConfig.APP_ID != "TREVER" && buildConfig.APP_ID != "AVESOU")
        viewBinding.recyclerViewTimeSlot.adapter = timeSlotAdapter
        // Disables and styles every day; in this file only AvailableDayDecorator calls
        // setDaysDisabled(false).
        viewBinding.calendarView.addDecorator(UnavailableDayDecorator())

        val unavailableTimeSlotObserver = { result: Resource<*> ->
            showProgressBar(false)
            when (result.status) {
                Status.SUCCESS -> {
                    // A fresh list on each success replaces the one the date listener cleared.
                    timeSlotList = ArrayList()
                    val resultItems = (result.data!! as PagedResult<KeyCollectionTimeSlot>).entities
                    // This cast throws ClassCastException if the entities are not an ArrayList.
                    val items = resultItems as ArrayList<KeyCollectionTimeSlot>
                    // With zero slots the layout is hidden and setItems is not called. If slots
                    // exist but none is available, the layout is still shown with an empty list;
                    // for example, three slots with one available give the adapter one item.
                    if (items.size > 0) {
                        for (item in items) {
                            // Keeps only slots whose available is true; a null available throws
                            // NullPointerException here.
                            if (item.available!!) timeSlotList!!.add(item)
                        }

                        with(timeSlotAdapter) {
                            setItems(timeSlotList!!)
                        }
                        viewBinding.timeSlotLayout.visibility = View.VISIBLE
                    } else {
                        viewBinding.timeSlotLayout.visibility = View.GONE
                    }

                }
                else -> {
                    // The !! throws if an error result has no message.
                    showErrorMessage(code = result.code, message = result.message!!)
                }

            }
        }
        viewModel.keys.observe(viewLifecycleOwner, unavailableTimeSlotObserver)

        // Collection Dates
        val collectionDatesObserver = { result: Resource<*> ->
            showProgressBar(false)
            when (result.status) {
                Status.SUCCESS -> {
                    collectionDates = (result.data!! as PagedResult<KeyCollectionDate>).entities as ArrayList<KeyCollectionDate>
                    logger.info("Available Dates >> ${Gson().toJson(collectionDates)}")
                    // Rebuilt from scratch, so a day missing from the new response loses its
                    // entry.
                    collectionDatesMap = hashMapOf()
                    for (date in collectionDates!!) {
                        // If two entries share a date, the later one wins; date.date must be
                        // non-null.
                        collectionDatesMap[date.date!!] = Pair(date.available, date.fullyBooked)
                    }

                    // New decorators are added on every success; the ones from earlier responses
                    // are not removed.
                    viewBinding.calendarView.addDecorator(AvailableDayDecorator(collectionDatesMap))
                    viewBinding.calendarView.addDecorator(BookedDayDecorator(collectionDatesMap))

                    // Keeps the highlight on the chosen day after the dates reload.
                    if (selectedCollectionDate != null) {
                        selectedDayDecorator?.let { viewBinding.calendarView.removeDecorator(it) }
                        selectedDayDecorator = SelectedDayDecorator(selectedCollectionDate!!)
                        viewBinding.calendarView.addDecorator(selectedDayDecorator!!)
                    }
                }
                else -> {
                    showErrorMessage(code = result.code, message = result.message!!)
                }
            }
        }
        viewModel.details.observe(viewLifecycleOwner, collectionDatesObserver)

        // The label allows an early return from inside the lambda.
        val keyCollectionObserver = observer@{ result: Resource<*> ->
            showProgressBar(false)
            // Set before branching, so the refresh spinner stops on errors too.
            viewBinding.swipeRefreshLayout.isRefreshing = false
            when (result.status) {
                Status.SUCCESS -> {
                    val keyCollectionList = (result.data!! as PagedResult<KeyCollection>).entities as ArrayList<KeyCollection>
                    // For an empty list, nothing more happens: no status panel, no dates request,
                    // and keyCollectionId keeps its previous value.
                    if (keyCollectionList.isEmpty()) return@observer
                    // Only the first key collection is used.
                    keyCollectionId = keyCollectionList[0].id
                    // PENDING_BOOKING shows the pending panel, the two payment statuses fill the
                    // info panel, PENDING_COLLECTION opens the details screen, and any other
                    // status does nothing. Panels are only ever made visible here, so a panel
                    // shown by an earlier refresh stays visible after later ones.
                    when(keyCollectionList[0].status) {
                        "PENDING_BOOKING" -> viewBinding.layoutPendingBooking.isVisible = true
                        "PENDING_PAYMENT_APPROVAL" -> {
                            viewBinding.layoutInfo.isVisible = true
                            viewBinding.tvInfoTitle.text = getString(R.string.key_collection_pending_approval_title)
                            viewBinding.tvInfoDesc.text = getString(R.string.key_collection_pending_approval_desc)
                        }
                        "PENDING_PAYMENT" -> {
                            viewBinding.layoutInfo.isVisible = true
                            viewBinding.tvInfoTitle.text = getString(R.string.key_collection_pending_payment_title)
                            viewBinding.tvInfoDesc.text = getString(R.string.key_collection_pending_payment_desc)
                        }
                        "PENDING_COLLECTION" -> findNavController().navigate(R.id.action_key_collection_details,
                            bundleOf("BUNDLE_ARGS_KEY_COLLECTION_ID" to keyCollectionId), null)
                        else -> {}
                    }
                    // Check if have next month data
                    processDateCheck()
                }
                else -> {
                    showErrorMessage(code = result.code, message = result.message!!)
                }
            }
        }
        viewModel.submit.observe(viewLifecycleOwner, keyCollectionObserver)

        // This is the first load; the submit observer hides the progress bar.
        showProgressBar(true)
        viewModel.loadKeyCollections()
    }

    /// SECTION: Contract Methods Overriding ///

    override fun onClick(v: View?) {
        // Matches by view identity against the bound button.
        when (v) {
            viewBinding.btnNext -> {
                logger.info("Clicked Button >> Next")
                if (selectedCollectionDate == null) {
                    logger.info("No Selected Date")
                    val alertDialog = AlertDialogFactory.create(
                        title = getString(R.string.alert),
                        message = "Please select the date.",
                        positiveLabel = getString(R.string.ok)
                    )
                    alertDialog.show(
                        requireActivity().supportFragmentManager, ""
                    )
                    return
                }

                // Checks the adapter's own selection index, which the date and month listeners
                // reset to -1.
                if (timeSlotAdapter.selectedPosition == -1) {
                    val alertDialog = AlertDialogFactory.create(
                        title = getString(R.string.alert),
                        message = "Please select the time slot.",
                        positiveLabel = getString(R.string.ok)
                    )
                    alertDialog.show(
                        requireActivity().supportFragmentManager, ""
                    )
                    return
                }

                // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold,
                // so the slot's class must be one it accepts.
                findNavController().navigate(
                    R.id.action_new_key_collection_details,
                    bundleOf(
                        "BUNDLE_ARGS_KEY_COLLECTION_ID" to keyCollectionId,
                        "BUNDLE_ARGS_KEY_COLLECTION_TIME_SLOT" to selectedCollectionTimeSlot

                    ),
                    null
                )
            }
            else -> return
        }
    }

    /**
     * Compares the visible month with today's month as yyyyMM numbers. Because the year digits
     * lead, a later year always compares larger; for example, Y03 against today Y05 counts as a
     * past month. For a past month all days are disabled and nothing is requested; otherwise the
     * visible date is moved to the month's last day and collection dates are requested.
     */
    private fun processDateCheck() {
        // Uses the default zone, which is the app zone while the fragment is started.
        val nextDateMilis = currentVisibleCalendarDate.timeInMillis
        val nextYearMonthRaw = try {
            val sdf = SimpleDateFormat("yyyyMM")
            val rawNextDateStr = Date(nextDateMilis)
            sdf.format(rawNextDateStr)
        } catch (e: Exception) {
            ""
        }
        val nextYearMonth = nextYearMonthRaw.toLong()

        // Get Today date
        val todayDateMilis = Calendar.getInstance().timeInMillis
        val todayMonthRaw = try {
            val sdf = SimpleDateFormat("yyyyMM")
            val currentRawDateStr = Date(todayDateMilis)
            sdf.format(currentRawDateStr)
        } catch (e: Exception) {
            ""
        }
        val todayMonth = todayMonthRaw.toLong()

        // The visible month is before the current month.
        if (todayMonth > nextYearMonth) {
            viewBinding.calendarView.addDecorator(UnavailableDayDecorator())
        } else {
            // For the current month, and for any later month, the visible date ends up on the last
            // day of its month.
            if (todayMonth == nextYearMonth) {
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            } else {
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMinimum(Calendar.DAY_OF_MONTH))
                currentVisibleCalendarDate.set(
                    Calendar.DAY_OF_MONTH,
                    currentVisibleCalendarDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            }

            showProgressBar(true)
            // The response is posted to mutableDetails, and the dates observer watches
            // viewModel.details.
            viewModel.handleCall(
                viewModel.mutableDetails,
                viewModel.apiService.getCollectionDates(viewModel.config.condoId, keyCollectionId)
            )
        }
    }

    /// SECTION: Nested Classes ///

    inner class UnavailableDayDecorator: DayViewDecorator {
        /**
         * Applies to every day; it disables the day and gives it the UnavailableDays style.
         */
        override fun decorate(view: DayViewFacade?) {
            view!!.setDaysDisabled(true)
            view.addSpan(TextAppearanceSpan(context, R.style.UnavailableDays))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }
    }

    inner class AvailableDayDecorator(var dateMap: Map<Long, Pair<Boolean, Boolean>>): DayViewDecorator {
        override fun decorate(view: DayViewFacade?) {
            view!!.setDaysDisabled(false)
            view.addSpan(TextAppearanceSpan(context, R.style.AvailableDays))
        }

        /**
         * Rebuilds the same midnight key the date listener computes. For example, day 15 becomes
         * that day's 00:00 in the default zone, and its millis are looked up in the map.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, day.year)
            calendar.set(Calendar.MONTH, day.month)
            calendar.set(Calendar.DAY_OF_MONTH, day.day)
            val date = calendar.time

            val cal = Calendar.getInstance(TimeZone.getDefault())
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val dateCalUtcMidnight = cal.time

            // A missing day, or one not marked available, is left undecorated.
            return dateMap[dateCalUtcMidnight.time]?.first ?: false
        }

    }

    inner class BookedDayDecorator(var dateMap: Map<Long, Pair<Boolean, Boolean>>) : DayViewDecorator {
        override fun decorate(view: DayViewFacade?) {
            view!!.setDaysDisabled(true)
            view.addSpan(TextAppearanceSpan(context, R.style.BookedDays))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, day.year)
            calendar.set(Calendar.MONTH, day.month)
            calendar.set(Calendar.DAY_OF_MONTH, day.day)
            val date = calendar.time

            val cal = Calendar.getInstance(TimeZone.getDefault())
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val dateCalUtcMidnight = cal.time

            // Uses fullyBooked; a day with both flags true matches both this decorator and
            // AvailableDayDecorator.
            return dateMap[dateCalUtcMidnight.time]?.second ?: false
        }

    }

    /**
     * The date field is overwritten with its truncateToDay result on every shouldDecorate call.
     */
    inner class SelectedDayDecorator(var date: Date) : DayViewDecorator {
        override fun decorate(view: DayViewFacade?) {
            // Change text decoration / color
            view!!.addSpan(TextAppearanceSpan(context, R.style.SelectedDay))
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            val cal: Calendar = Calendar.getInstance()
            cal.set(Calendar.YEAR, day.year)
            cal.set(Calendar.MONTH, day.month)
            cal.set(Calendar.DAY_OF_MONTH, day.day)
            val dateCal = cal.time.truncateToDay()

            date = date.truncateToDay()

            // Matches when both values are equal after passing through truncateToDay.
            return date.time == dateCal.time
        }

    }

}
