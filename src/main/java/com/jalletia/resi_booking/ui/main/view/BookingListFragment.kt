/*
 * Shows one page of bookings in a list, either active ones when currentPage is 0 or past ones
 * otherwise, and opens the detail or new-booking screen on tap. initObservers reads the page index
 * and subscribes to viewModel.booking. It then builds the adapter and calls refreshPage, which
 * requests listBookings for the stored user's unit. Each response replaces bookingList and
 * switches the empty-state views. onStart compares the stored device and app time zones, sets the
 * process-wide default zone to the app zone when they differ, and rebuilds the adapter with that
 * flag. onStop puts the default back to deviceTimeZone.
 */
package com.jalletia.resi_booking.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_booking.R
import com.jalletia.resi_booking.ui.main.viewmodel.BookingViewModel
import com.jalletia.resi_common.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.Constants
import com.jalletia.resi_booking.data.model.BookingItem
import javax.inject.Inject
import app.adapters.BookingAdapter
import listener.ItemClickListener
import app.permissions.SessionStore
import java.util.TimeZone

/**
 * Class BookingListFragment represents Booking list fragment of Main Host
 * @property viewModel [BookingViewModel] instance
 * @property sessionStore Inject [SessionStore] instance.
 * @property config Inject [Constants] instance.
 * @property deviceTimeZone Device current time zone.
 * @property appTimeZone Default App time zone, data time zone.
 * @property showTimeZone Status of show time zone (if device time zone <> app time zone, true)
 * @property bookingList Array list object of [BookingItem].
 * @property bookingAdapter [BookingAdapter] instance.
 */
@AndroidEntryPoint
class BookingListFragment : Hilt_BookingListFragment() {
    @Inject
    lateinit var sessionStore: SessionStore
    @Inject
    lateinit var config: Constants

    private val viewModel: BookingViewModel by viewModels()
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null
    /**
     * Set only in onStart; true when the two zone IDs differ, and passed to every adapter built
     * here.
     */
    private var showTimeZone = false

    /**
     * Shared by both adapter constructions, so items stay visible when onStart rebuilds the
     * adapter.
     */
    private var bookingList = arrayListOf<BookingItem>()
    private lateinit var bookingAdapter: BookingAdapter

    override fun initListeners() {
        super.initListeners()
        viewBinding.tvAdd.setOnClickListener(this)
    }

    override fun initObservers() {
        /* Get values */
        arguments?.let {
            // Passed on to listBookings as currentPage == 0 and stamped into each item's type, so
            // 0 means active bookings and any other value means past ones.
            currentPage = it.getInt("BUNDLE_ARGS_LIST_PAGE")
        }

        /* Set configured background image */
        if (config.unsetIndex != -1) {
            setBackgroundImage(config.unsetIndex)
        }

        /* Make API call a listener */
        viewModel.booking.observe(viewLifecycleOwner) { response ->
            response!!
            // Hide progress bar
            showProgressBar(false)
            // Clears both loading indicators before the status branch, so failed responses stop
            // them too.
            viewBinding.swipeRefresh.isRefreshing = false

            when(response.status) {
                Status.SUCCESS -> {
                    // A fresh list on every success keeps items of an earlier response from piling
                    // up; on failure the old list stays and drives the empty-state check below.
                    bookingList = arrayListOf()
                    response.data!!.entities.forEach { value ->
                        value.type = currentPage
                        bookingList.add(value)
                    }

                    bookingAdapter.setItems(bookingList)
                    viewBinding.rvList.adapter = bookingAdapter
                }

                else -> {
                    showErrorMessage(response.code, message = response.message!!)
                }
            }

            // Any item hides the empty-state views; with none, page 0 shows image, title,
            // description and add button, while other pages only show the past-records text.
            if(bookingList.size > 0) {
                // Booking records available
                viewBinding.imgNoRecord.visibility = View.GONE
                viewBinding.tvNoRecordTitle.visibility = View.GONE
                viewBinding.tvNoRecord.visibility = View.GONE
                viewBinding.tvAdd.visibility = View.GONE
            } else if(currentPage == 0) {
                // No active booking records
                viewBinding.imgNoRecord.visibility = View.VISIBLE
                viewBinding.imgNoRecord.setImageResource(R.drawable.empty_bookings)
                viewBinding.tvAdd.visibility = View.VISIBLE
                viewBinding.tvAdd.text = getString(R.string.booking_no_record_add)
                viewBinding.tvNoRecordTitle.visibility = View.VISIBLE
                viewBinding.tvNoRecord.visibility = View.VISIBLE
                viewBinding.tvNoRecordTitle.text = getString(R.string.booking_active_no_record_title)
                viewBinding.tvNoRecord.text = getString(R.string.booking_active_no_record_desc)
            } else {
                // No past booking records
                viewBinding.tvNoRecord.text = getString(R.string.booking_past_no_record)
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }

        /* Initial booking adapter */
        bookingAdapter = BookingAdapter(requireContext(), object: ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                val booking = objects as BookingItem
                val args = bundleOf(
                    "BUNDLE_ARGS_BOOKING_ID" to booking.id
                )
                findNavController().navigate(R.id.action_booking_details, args, null)
            }
        }, showTimeZone, appTimeZone ?: "")
        bookingAdapter.setItems(bookingList)
        viewBinding.rvList.adapter = bookingAdapter
        // Runs after the observer and adapter exist, so the first response has an adapter to fill.
        refreshPage()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Only tvAdd is registered as a click target in initListeners; other views are left to the
        // superclass.
        if(view == viewBinding.tvAdd) {
            findNavController().navigate(R.id.action_new_booking, null, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Allow time zone change
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if(deviceTimeZone == null || deviceTimeZone?.isEmpty() == true) {
            // Falls back to the device zone, as it was when this class was first loaded, when
            // nothing or an empty value is stored.
            deviceTimeZone = initialDefaultZoneId
        }
        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if(appTimeZone == null || appTimeZone?.isEmpty() == true) {
            // Fallback zone when nothing is stored, e.g. device "Europe/Berlin" with no stored app
            // zone gives "Asia/Singapore", so the zones differ below.
            appTimeZone = "Asia/Singapore"
        }

        logger.error { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }
        // Plain string comparison of zone IDs, so two IDs naming the same offset still count as
        // different.
        if(deviceTimeZone != appTimeZone) {
            showTimeZone = true
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
        } else {
            showTimeZone = false
        }

        // Rebuilt here so the adapter gets the showTimeZone and appTimeZone just chosen, while
        // keeping the current bookingList.
        bookingAdapter = BookingAdapter(requireContext(), object: ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                val booking = objects as BookingItem
                val args = bundleOf(
                    "BUNDLE_ARGS_BOOKING_ID" to booking.id
                )
                findNavController().navigate(R.id.action_booking_details, args, null)
            }
        }, showTimeZone, appTimeZone ?: "")
        bookingAdapter.setItems(bookingList)
        viewBinding.rvList.adapter = bookingAdapter
    }

    override fun onStop() {
        super.onStop()
        // Reset the time zone
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }

    override fun refreshPage() {
        // Load booking date
        sessionStore.getUserData()?.let {
            showProgressBar(true)
            // Nothing is requested and no progress bar is shown when there is no stored user.
            viewModel.handleCall(viewModel.bookingState, viewModel.apiService.listBookings(
                viewModel.bookingConfig.initialValue,
                it.unit!!.id,
                currentPage == 0
            ))
        }
    }

    companion object {
        /**
         * Read once when the companion is initialised, so later setDefault calls from onStart do
         * not change this value.
         */
        private val initialDefaultZoneId: String = TimeZone.getDefault().id
    }
}
