/*
 * Shows one of three visitor lists for the user's unit, chosen by currentPage: 0 is upcoming
 * one-time invites, 1 is frequent visitors and 2 is past one-time invites. initObservers reads the
 * page from the arguments, subscribes to viewModel.visitor, builds the adapter and calls
 * refreshPage, which asks the view model to fetch that page. Each successful result replaces
 * visitorList, stamps every item with the page number and drives the empty-state views. onStart
 * switches the JVM default time zone to the app zone when it differs from the device zone and
 * rebuilds the adapter with that flag. onStop switches the zone back, so the two calls must stay
 * paired.
 */
package com.jalletia.resi_visitor.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_visitor.R
import com.jalletia.resi_visitor.ui.main.viewmodel.VisitorViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.adapter.VisitorAdapter
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import listener.ItemClickListener
import app.event.Event
import app.event.FrequentVisitor
import app.event.VisitorItem
import app.config.AppConfig
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class VisitorListFragment : Hilt_VisitorListFragment() {
    private val viewModel by viewModels<VisitorViewModel>()

    private lateinit var visitorAdapter: VisitorAdapter
    /**
     * Replaced, not cleared, on each successful load; after an error it still holds the last
     * loaded items, and the empty-state check uses them.
     */
    private var visitorList = ArrayList<VisitorItem>()
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null
    /**
     * VisitorAdapter only receives this at construction, so a changed value needs a new adapter,
     * as onStart builds.
     */
    private var showTimeZone = false

    /**
     * Injection
     */
    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: AppConfig;

    override fun initListeners() {
        super.initListeners()
        viewBinding.tvAdd.setOnClickListener(this)
    }

    override fun initObservers() {
        arguments?.let {
            // Bundle.getInt gives 0 for a missing key, so arguments without it open the upcoming
            // invites page.
            currentPage = it.getInt("BUNDLE_ARGS_LIST_PAGE")
        }

        if (config.backgroundImage != -1) {
            setBackgroundImage(config.backgroundImage)
        }
        viewModel.visitor.observe(viewLifecycleOwner){
            showProgressBar(false)
            // Stops the pull-to-refresh spinner for success and failure alike.
            viewBinding.swipeRefresh.isRefreshing = false
            when(it.status){
                Status.SUCCESS -> {
                    visitorList = ArrayList()
                    // Null data on SUCCESS throws at the !!, and any entity that is not a
                    // VisitorItem throws ClassCastException at the cast.
                    it.data!!.entities.forEach { visitorItem ->
                        visitorItem as VisitorItem
                        // Stamping the page as the item type lets the click handler tell a
                        // FrequentVisitor (type 1) from an Event (types 0 and 2).
                        visitorItem.type = currentPage
                        visitorList.add(visitorItem)
                    }

                    visitorAdapter.setItems(visitorList)
                    viewBinding.rvList.adapter = visitorAdapter
                }
                else->showErrorMessage(it.code, message = it.message!!)

            }

            // Show or hide no record view, depending on available data
            if (visitorList.size > 0) {
                viewBinding.imgNoRecord.visibility = View.GONE
                viewBinding.tvNoRecordTitle.visibility = View.GONE
                viewBinding.tvNoRecord.visibility = View.GONE
                viewBinding.tvAdd.visibility = View.GONE
            } else {
                // Page 2 shows only the description line. Pages 0 and 1 also show the image, the
                // add button and a title, with page 0's strings as the default.
                if (currentPage == 2) {
                    // No past invites
                    viewBinding.tvNoRecord.visibility = View.VISIBLE
                    viewBinding.tvNoRecord.text = getString(R.string.invite_past_no_record)
                } else {
                    // Show image
                    viewBinding.imgNoRecord.visibility = View.VISIBLE
                    viewBinding.imgNoRecord.setImageResource(R.drawable.empty_visitors)

                    // Show new item button
                    viewBinding.tvAdd.visibility = View.VISIBLE
                    viewBinding.tvAdd.text = getString(R.string.invite_no_record_add)

                    // Show description of no record
                    var currentTitle = R.string.invite_upcoming_no_record_title
                    var currentDescription = R.string.invite_upcoming_no_record_desc
                    if (currentPage == 1) {
                        // Empty frequent invite list
                        currentTitle = R.string.invite_frequent_no_record_title
                        currentDescription = R.string.invite_frequent_no_record_desc
                    }

                    viewBinding.tvNoRecordTitle.visibility = View.VISIBLE
                    viewBinding.tvNoRecord.visibility = View.VISIBLE
                    viewBinding.tvNoRecordTitle.text = getString(currentTitle)
                    viewBinding.tvNoRecord.text = getString(currentDescription)
                }
            }
        }
        // This adapter gets the showTimeZone value as it stands at this point; onStart replaces it
        // with one built from the freshly computed flag.
        visitorAdapter = VisitorAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(v: View?, objects: Any, position: Int) {
                val visitor = objects as VisitorItem
                val visitorId: Long?
                if (visitor.type == 1) {
                    // Only type 1 is cast to FrequentVisitor; every other type is cast to Event,
                    // and a mismatched item throws ClassCastException.
                    visitorId = (objects as FrequentVisitor).id
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_VISITOR_ID" to visitorId
                    )

                    findNavController().navigate(
                        R.id.action_frequent_visitor_details,
                        bundle
                    )

                } else {
                    visitorId = (objects as Event).id

                    // The page number travels as BUNDLE_ARGS_VISITOR_TYPE, so the details screen
                    // is told whether the invite came from the upcoming (0) or past (2) list.
                    val visitorType = visitor.type

                    val bundle = bundleOf(
                        "BUNDLE_ARGS_VISITOR_ID" to visitorId,
                        "BUNDLE_ARGS_VISITOR_TYPE" to visitorType
                    )

                    findNavController().navigate(R.id.action_one_time_invite_details, bundle)
                }
            }
        }, showTimeZone)
        visitorAdapter.setItems(visitorList)
        viewBinding.rvList.adapter = visitorAdapter

        // Fetches only after the observer and adapter exist, so the first result has a list to
        // fill.
        refreshPage()
    }

    // Click Events
    override fun onClick(v: View?) {
        super.onClick(v)
        // Page 2 has no branch, so a click there does nothing; the observer never shows the add
        // button on that page.
        if (v == viewBinding.tvAdd) {
            when (currentPage) {
                1 -> findNavController().navigate(
                    R.id.action_new_frequent_visitor
                )
                0 -> findNavController().navigate(
                    R.id.action_new_one_time_invite
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A stored device zone wins; a missing or empty value falls back to the JVM default zone
        // id as it was when this class was first loaded.
        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = initialDefaultZoneId
        }

        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            // With no stored app zone, Asia/Singapore is used.
            appTimeZone = "Asia/Singapore"
        }

        logger.error { "Device Time Zone: $deviceTimeZone, App Time Zone: $appTimeZone" }

        // Example: a device zone of Europe/London and no stored app zone gives Asia/Singapore, so
        // the ids differ. showTimeZone then becomes true, and code using the JVM default zone
        // works in Singapore time. Equal ids leave the default untouched. An id that TimeZone does
        // not recognise yields GMT.
        if (deviceTimeZone != appTimeZone) {
            showTimeZone = true
            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
        } else {
            showTimeZone = false
        }
        // Rebuilt so the adapter carries the showTimeZone just computed; the items already in
        // visitorList are handed to it again so the list is not blanked.
        visitorAdapter = VisitorAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(v: View?, objects: Any, position: Int) {
                val visitor = objects as VisitorItem
                val visitorId: Long?
                if (visitor.type == 1) {
                    visitorId = (objects as FrequentVisitor).id
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_VISITOR_ID" to visitorId
                    )

                    findNavController().navigate(
                        R.id.action_frequent_visitor_details,
                        bundle
                    )

                } else {
                    visitorId = (objects as Event).id

                    val visitorType = visitor.type

                    val bundle = bundleOf(
                        "BUNDLE_ARGS_VISITOR_ID" to visitorId,
                        "BUNDLE_ARGS_VISITOR_TYPE" to visitorType
                    )

                    findNavController().navigate(R.id.action_one_time_invite_details, bundle)
                }
            }
        }, showTimeZone)
        visitorAdapter.setItems(visitorList)
        viewBinding.rvList.adapter = visitorAdapter
    }

    override fun onStop() {
        super.onStop()
        // Change the time zone to device's time zone
        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }

    // Refreshes the page content
    override fun refreshPage() {
        // Get the visitor list of the current page for the user's unit
        sessionStore.getUserData()?.let{
            showProgressBar(true)
            // Throws if the user has no unit or unit id; with no user data at all, nothing is
            // fetched and the progress bar is never shown.
            val unitId = it.unit!!.id!!
            // The casts are unchecked and only fix the element type handed to handleCall. Pages 0
            // and 2 call the same endpoint and differ only in the boolean, while any page outside
            // 0 to 2 fetches nothing.
            when (currentPage) {
                // Upcoming one time invites
                0 -> viewModel.handleCall(
                    viewModel.visitorSource as MutableLiveData<Resource<PagedResult<Event>>>,
                    viewModel.apiService.getOneTimeInvites(viewModel.visitorConfig.token, unitId, true)
                )
                // Frequent visitors
                1 -> viewModel.handleCall(
                    viewModel.visitorSource as MutableLiveData<Resource<PagedResult<FrequentVisitor>>>,
                    viewModel.apiService.getFrequentVisitors(viewModel.visitorConfig.token, unitId)
                )
                // Past one time invites
                2 -> viewModel.handleCall(
                    viewModel.visitorSource as MutableLiveData<Resource<PagedResult<Event>>>,
                    viewModel.apiService.getOneTimeInvites(viewModel.visitorConfig.token, unitId, false)
                )
            }
        }

    }

    companion object {
        /**
         * Captured once when the class initializes, before any onStart calls setDefault. The
         * fallback device zone is therefore the process's original default, not an app zone set by
         * an earlier visit.
         */
        private val initialDefaultZoneId: String = TimeZone.getDefault().id
    }

}
