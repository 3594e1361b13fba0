/*
 * Shows one invite, loaded by the id passed in the fragment arguments, along with its guest list,
 * and lets the user share the invite or cancel it. viewBindingRoot binds the views by hand.
 * initObservers reads the arguments, starts the details load and watches three result streams from
 * the view model: details, guests and cancel. Guests are requested only after a successful details
 * result, and for the id that result returned. Between onStart and onStop the JVM default time
 * zone is switched to the app zone, so dates formatted while the fragment is started use that
 * zone; the swipe refresh and the two buttons drive reloads, sharing and cancelling.
 */
package com.jalletia.resi_visitor.ui.main.view

import app.adapter.GuestAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.jalletia.resi_common.R as CommonR
import com.jalletia.sphlib.view.CustomAspectImageView
import com.jalletia.resi_common.ui.custom.MaxHeightRecyclerView
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_visitor.R
import com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteDetailsViewModel
import app.permissions.SessionStore
import databinding.FragmentOneTimeInviteDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import listener.ItemClickListener
import app.event.Event
import app.event.GuestItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class OneTimeInviteDetailsFragment: Hilt_OneTimeInviteDetailsFragment() {

    //region Variables
    var visitorId: Long = 0
    /**
     * Read from the arguments. The value 2 hides the share and cancel controls once details
     * arrive.
     */
    private var visitorType: Int = 0
    /**
     * The last successfully loaded invite. It is null until then, so the share text, the cancel
     * dialog name and the invite id sent with guest navigation may all be null before the first
     * load.
     */
    var oneTimeInvite: Event? = null
    private lateinit var guestListAdapter : GuestAdapter
    /**
     * Starts empty so the adapter has a list before any load. Each successful guest result
     * replaces the whole list.
     */
    private var guestList = ArrayList<GuestItem>()
    /**
     * The zone to restore in onStop. It is captured in onStart from the stored value, or from the
     * JVM default when nothing is stored.
     */
    private var deviceTimeZone: String? = null
    private var appTimeZone: String? = null

    @Inject
    lateinit var sessionStore: SessionStore
    //endregion

    //region Fragment Base Implementation
    private val viewModel: OneTimeInviteDetailsViewModel by viewModels()

    /**
     * Inflates the layout without attaching it to group, then builds the binding from the children
     * it finds. If any child is missing, it throws a NullPointerException that names the resource
     * of the first missing id.
     */
    override fun viewBindingRoot(group: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_one_time_invite_details, group, false)
        // Binds every required child view; the id of the first missing one is reported below
        var id = R.id.btn_cancel_invite
        run missingId@{
            // id is set before each lookup, so when a lookup returns null the labelled return
            // leaves the block with id still holding the id of the missing view.
            val btnCancelInvite = ViewBindings.findChildViewById<Button>(view, id) ?: return@missingId
            id = R.id.btn_share_invite
            val btnShareInvite = ViewBindings.findChildViewById<Button>(view, id) ?: return@missingId
            id = R.id.imgPhoto
            val imgPhoto = ViewBindings.findChildViewById<CustomAspectImageView>(view, id) ?: return@missingId
            id = R.id.layoutRegisteredGuests
            val layoutRegisteredGuests = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missingId
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<MaxHeightRecyclerView>(view, id) ?: return@missingId
            // The root view is itself the swipe refresh layout, which is why it is passed to the
            // binding twice: once as the root and once as swipeRefresh.
            val swipeRefresh = view as SwipeRefreshLayout
            id = R.id.tv_description
            val tvDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_description_title
            val tvDescriptionTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_event_title
            val tvEventTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_host_name
            val tvHostName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_invite_date
            val tvInviteDate = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_invite_title
            val tvInviteTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_mobile_no
            val tvMobileNo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_no_guests
            val tvNoGuests = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_share
            val tvShare = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_start_time
            val tvStartTime = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_timezone
            val tvTimezone = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.tv_venue
            val tvVenue = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId

            viewBinding = FragmentOneTimeInviteDetailsBinding(
                swipeRefresh, btnCancelInvite, btnShareInvite, imgPhoto, layoutRegisteredGuests,
                recyclerView, swipeRefresh, tvDescription, tvDescriptionTitle, tvEventTitle,
                tvHostName, tvInviteDate, tvInviteTitle, tvMobileNo, tvNoGuests, tvShare,
                tvStartTime, tvTimezone, tvVenue
            )
            // This is the only normal exit. Reaching the code after run means a lookup failed.
            return viewBinding.root
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Assigned only in viewBindingRoot. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentOneTimeInviteDetailsBinding

    override fun initObservers() {
        arguments?.let {
            visitorId = it.getLong("BUNDLE_ARGS_VISITOR_ID")
            visitorType = it.getInt("BUNDLE_ARGS_VISITOR_TYPE")

            // With no arguments or a zero id the details load is skipped, so no details or guests
            // are requested.
            if (visitorId != 0L) {
                showProgressBar(true)
                viewModel.loadDetails(visitorId)
            }
        }

        // Tapping a guest navigates to guest details. It passes the current invite id and the
        // tapped item's id, and casts the item to GuestItem.
        guestListAdapter = GuestAdapter(requireContext(), object: ItemClickListener{
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                findNavController().navigate(
                    R.id.action_one_time_invite_guest_details,
                    bundleOf(
                        "BUNDLE_ARGS_INVITE_ID" to oneTimeInvite?.id,
                        "BUNDLE_ARGS_GUEST_ID" to (objects as GuestItem).id
                    )
                )
            }
        })
        guestListAdapter.setItems(guestList)
        viewBinding.recyclerView.adapter = guestListAdapter

        // Every emission hides the progress bar and stops the refresh spinner before the status is
        // checked.
        viewModel.details.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (resource.status){
                Status.SUCCESS -> {
                    // Both values are non-null asserted, so a SUCCESS result with no data throws.
                    // Later refresh, guest and cancel calls use the id read here.
                    oneTimeInvite = resource.data!!.entity
                    visitorId = oneTimeInvite!!.id

                    oneTimeInvite?.let{
                        // This call runs before any argument-free setMenuBar calls below, so when
                        // one of those runs it comes last.
                        setMenuBar(titleRes = 6, callback = NewInviteClickListener(this@OneTimeInviteDetailsFragment))

                        viewBinding.tvEventTitle.text = it.name

                        if (visitorType == 2) {
                            viewBinding.tvShare.visibility = View.GONE
                            viewBinding.btnShareInvite.visibility = View.GONE
                            viewBinding.btnCancelInvite.visibility = View.GONE
                            setMenuBar()
                        }

                        if (!it.isEditable) {
                            setMenuBar()
                        }

                        // from is compared with the current epoch milliseconds. The cancel button
                        // is hidden when the invite cannot be cancelled or its start time has
                        // already passed.
                        if (!it.isCancellable || it.from < Date().time) {
                            viewBinding.btnCancelInvite.visibility = View.GONE
                        }

                        // The image is loaded only when a path exists. Otherwise imgPhoto is left
                        // as it was.
                        if (it.imagePath != null) {
                            Glide.with(requireContext())
                                .load(oneTimeInvite?.imagePath)
                                .into(viewBinding.imgPhoto)
                        }

                        logger.error {
                            oneTimeInvite?.imagePath.toString()
                        }

                        viewBinding.tvInviteTitle.text = it.name

                        // Formatted in the JVM default zone, which onStart may have switched to
                        // the app zone. For example, with UTC as the default and an English
                        // locale, from = 0 gives "01 Jan 1970". Any exception leaves the text
                        // empty.
                        var dateDisplayed = ""
                        try {
                            dateDisplayed = SimpleDateFormat("dd MMM yyyy").format(Date(it.from))
                        } catch (e: Exception) { }

                        viewBinding.tvInviteDate.text = dateDisplayed

                        var startTimeDisplayed = ""
                        try {
                            // With the same UTC, English-locale example, from = 0 gives "12:00
                            // AM".
                            startTimeDisplayed = SimpleDateFormat("hh:mm a").format(Date(it.from))
                        } catch (e: Exception) { }

                        viewBinding.tvStartTime.text = startTimeDisplayed

                        viewBinding.tvVenue.text = it.venue

                        viewBinding.tvNoGuests.text = it.capacity.toString()

                        // A non-empty message shows both the description title and its text. An
                        // empty message hides both.
                        if (it.message != "") {
                            viewBinding.tvDescriptionTitle.visibility = View.VISIBLE
                            viewBinding.tvDescription.visibility = View.VISIBLE
                            viewBinding.tvDescription.text = it.message
                        } else {
                            viewBinding.tvDescriptionTitle.visibility = View.GONE
                            viewBinding.tvDescription.visibility = View.GONE
                        }

                        viewBinding.tvHostName.text = it.hostName

                        viewBinding.tvMobileNo.text = it.hostMobileNumber

                        // Shows the spinner again and fetches guests for the loaded id, the
                        // configured property and the session's unit. The unit id is non-null
                        // asserted, so a missing user or unit throws. The result arrives in the
                        // guests observer.
                        showProgressBar(true)
                        viewModel.handleCall(
                            viewModel.guestsSource,
                            viewModel.apiService.getGuests(
                                viewModel.visitorConfig.propertyId,
                                viewModel.sessionStore.userData?.unit?.id!!,
                                visitorId
                            )
                        )
                    }
                }

                else -> {
                    // Any status other than SUCCESS shows the error. The message is non-null
                    // asserted.
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        viewModel.guests.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (resource.status){
                Status.SUCCESS -> {
                    // The entities are cast to ArrayList, so null data or null entities make the
                    // cast throw.
                    guestList = resource.data?.entities as ArrayList<GuestItem>

                    guestListAdapter.setItems(guestList)

                    // The registered-guests section is shown only when there is at least one
                    // guest.
                    if (guestList.isNotEmpty()) {
                        viewBinding.layoutRegisteredGuests.visibility = View.VISIBLE
                    } else {
                        viewBinding.layoutRegisteredGuests.visibility = View.GONE
                    }
                }

                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        viewModel.cancel.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (resource.status){
                Status.SUCCESS -> {
                    // The dialog appears only when the returned entity reports cancelled.
                    // Confirming it pops this fragment off the back stack. If the entity is not
                    // cancelled, nothing is shown.
                    with(resource.data!!.entity!!){
                        if (cancelled){
                            AlertDialogFactory.create(
                                title = getString(R.string.detail_one_time_dialog_cancelled_title),
                                description = getString(R.string.detail_one_time_dialog_cancelled_desc, name),
                                positiveText = getString(R.string.detail_one_time_dialog_cancelled_dismiss),
                                onPositiveClick = { findNavController().popBackStack() }
                            ).show(requireActivity().supportFragmentManager, "")
                        }
                    }
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

    }
    //endregion

    //region Listeners
    override fun initListeners() {
        // A reload fetches the details again, and a successful result then fetches the guests too.
        viewBinding.swipeRefresh.setOnRefreshListener {
            if (visitorId != 0L) {
                viewModel.loadDetails(visitorId)
            }
        }

        // The fragment itself handles both clicks, and onClick tells the buttons apart by
        // identity.
        viewBinding.btnShareInvite.setOnClickListener(this)
        viewBinding.btnCancelInvite.setOnClickListener(this)
    }

    /**
     * Share opens the chooser at once. Cancel first asks for confirmation, and only the positive
     * choice sends the cancel request, whose result goes to the cancel observer.
     */
    override fun onClick(v: View?) {
        when(v) {
            viewBinding.btnShareInvite -> shareInvite()
            viewBinding.btnCancelInvite -> AlertDialogFactory.create(
                title = getString(R.string.detail_one_time_dialog_title),
                description = getString(R.string.detail_one_time_dialog_desc, oneTimeInvite?.name),
                positiveText = getString(R.string.detail_one_time_dialog_yes),
                negativeText = getString(R.string.detail_one_time_dialog_no),
                onPositiveClick = {
                    viewModel.handleCall(
                        viewModel.cancelSource,
                        viewModel.apiService.cancelInvite(
                            viewModel.visitorConfig.propertyId,
                            viewModel.sessionStore.userData?.unit?.id!!,
                            visitorId
                        )
                    )
                }
            ).show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * When the stored app zone differs from the device zone, the JVM-wide default is switched to
     * the app zone and the zone label is shown. For example, device "Europe/London" and app
     * "Asia/Singapore" makes Singapore the default until onStop.
     */
    override fun onStart() {
        super.onStart()

        deviceTimeZone = sessionStore.getPlainString("SessionStore.DEVICE_TIME_ZONE_DIFFERENT")
        if (deviceTimeZone.isNullOrEmpty()) {
            deviceTimeZone = TimeZone.getDefault().id
        }

        appTimeZone = sessionStore.getPlainString("SessionStore.APP_TIME_ZONE")
        if (appTimeZone.isNullOrEmpty()) {
            // Used when no app zone is stored.
            appTimeZone = "Asia/Singapore"
        }

        logger.error { "Device Time Zone: ${deviceTimeZone}, App Time Zone: ${appTimeZone}" }

        // The two zones are compared as id strings, so two different ids are treated as different
        // zones.
        if (deviceTimeZone != appTimeZone) {
            viewBinding.tvTimezone.visibility = View.VISIBLE

            TimeZone.setDefault(TimeZone.getTimeZone(appTimeZone))
            logger.error { "Time zone changed to app time zone" }

            // Requests the short display name, in effect now, of the app zone that was just made the
            // default.
            val appTimeZoneString = TimeZone.getDefault().let { it.getDisplayName(it.inDaylightTime(Date()), TimeZone.SHORT) }
            viewBinding.tvTimezone.text = getString(CommonR.string.time_displayed, appTimeZoneString)

        } else {
            viewBinding.tvTimezone.visibility = View.GONE
        }
    }

    /**
     * Restores the device zone captured in onStart, undoing the process-wide switch made there.
     */
    override fun onStop() {
        super.onStop()

        TimeZone.setDefault(TimeZone.getTimeZone(deviceTimeZone))
        logger.error { "Time zone changed to device time zone" }
    }
    //endregion

    //region Functions
    private fun shareInvite() {
        // Builds a plain-text send intent carrying the invite's share text. The chooser is created
        // with no title.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, oneTimeInvite?.shareText)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    //endregion
}
