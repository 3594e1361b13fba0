package com.jalletia.residential.ui.main.view

import dialog.AlertDialogFactory
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters2.NotificationAdapter2
import app.permissions.SessionStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.NotificationViewModel
import condo.CondoMessage
import dagger.hilt.android.AndroidEntryPoint
import app.callback.NotificationCallback as AcknowledgeCallback
import javax.inject.Inject
import callback.ButtonCallback
import listener.ItemClickListener

@AndroidEntryPoint
class NotificationListFragment : Hilt_NotificationListFragment() {

    private var notificationList = arrayListOf<CondoMessage>()
    private var notificationIdList = arrayListOf<Long>()
    private lateinit var notificationAdapter: NotificationAdapter2
    private val viewModel: NotificationViewModel by viewModels()

    @Inject
    lateinit var sessionStore: SessionStore

    var pageToLoad = 1
    var hasNext = false
    var loading = false

    override fun initListeners() {
        super.initListeners()

        logger.debug { "initListeners is Called" }
        val layoutManager = viewBinding.rvList.layoutManager as LinearLayoutManager

        viewBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            Log.e("Scroll View", "On Scroll Changed is Called")
            // The last child's bottom equals height plus scrollY only when the view is scrolled
            // exactly to the end, so diff is 0 just at the bottom.
            val view = v.getChildAt(v.childCount - 1) as View
            val diff = view.bottom - (v.height + v.scrollY)
            //check if bottom
            if (diff == 0) {
                Log.e("Scroll View", "Reached Bottom")
                // Another page is requested only when the last item is visible, no load is pending
                // and the previous response reported hasNext.
                val totalItemCount: Int = layoutManager.itemCount
                val lastVisible: Int = layoutManager.findLastVisibleItemPosition()
                Log.e("Scroll View", "total: $totalItemCount, last: $lastVisible")

                //check if running a pending process
                if (!loading && totalItemCount <= (lastVisible + 1)) {

                    Log.e("Scroll View", "Check now for has next")
                    //check if has next
                    if (hasNext) {
                        Log.e("Scroll View", "fetch next notification $pageToLoad")
                        showLoadingBar(true)
                        loading = true
                        viewModel.loadNotifications(pageToLoad)
                    }
                }
            }
        })
    }

    override fun initObservers() {

        viewModel.notifications.observe(viewLifecycleOwner) { res ->
            showProgressBar(false)
            showLoadingBar(false)
            loading = false
            viewBinding.swipeRefresh.isRefreshing = false

            when (res.status) {
                Status.SUCCESS -> {
                    val data = res.data!!
                    Log.e("Scroll View", Gson().toJson(data.page))
                    // The first page replaces the list and resets the unacknowledged ids; later
                    // pages are only appended to the adapter and the id list.
                    if (data.page.first) {
                        // The cast throws ClassCastException if entities is not an ArrayList.
                        notificationList = data.entities as ArrayList<CondoMessage>
                        notificationIdList = arrayListOf()
                        notificationList.forEach {
                            if (!it.acknowledge) {
                                notificationIdList.add(it.id)
                            }
                        }
                        notificationAdapter.setItems(notificationList)
                    } else {
                        (data.entities as ArrayList<CondoMessage>).forEach {
                            if (!it.acknowledge) {
                                notificationIdList.add(it.id)
                            }
                        }
                        notificationAdapter.addItems(data.entities as ArrayList<CondoMessage>)
                    }

                    // The top-right action is enabled only while some loaded notification is still
                    // unacknowledged.
                    if (notificationIdList.isEmpty()) {
                        enableTopNavRight(false)
                    } else {
                        enableTopNavRight(true)
                    }

                    hasNext = data.page.hasNext
                    Log.e("Scroll View", "Has next: $hasNext")
                    // The page number advances only on success, so a failed page is requested
                    // again with the same number.
                    pageToLoad++
                }

                else -> {
                    // Throws if an error arrives without a message.
                    showErrorMessage(res.code, message = res.message!!)
                }
            }

            if (notificationList.size > 0) {
                viewBinding.tvNoRecord.visibility = View.GONE
            } else {
                viewBinding.tvNoRecord.text = getString(R.string.notification_no_record)
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }

        viewModel.rawResponse.observe(viewLifecycleOwner) { res ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false

            when (res.status) {
                Status.SUCCESS -> {
                    // Pressing OK reloads from page 1 so the acknowledged state is shown.
                    AlertDialogFactory.build(
                        title = "Read All Notifications",
                        message = "All notifications have been acknowledged",
                        positiveText = getString(R.string.ok),
                        positiveClickListener = { _, _ -> refreshPage() }
                    ).show(requireActivity().supportFragmentManager, "")
                }

                else -> {
                    showErrorMessage(res.code, message = res.message!!)
                }
            }
        }



        // The adapter must exist before refreshPage runs, because refreshPage calls clearItems on
        // this lateinit property and would throw if it were unset.
        notificationAdapter = NotificationAdapter2(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                val condoMessage = objects as CondoMessage
                val bundle = bundleOf(Pair("BUNDLE_ARGS_NOTIFICATION", condoMessage.id))
                findNavController().navigate(R.id.action_notification_details, bundle)
            }
        })

        notificationAdapter.setItems(notificationList)
        viewBinding.rvList.adapter = notificationAdapter

        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(drawableRes = 3, callback = object : ButtonCallback {
            override fun onButtonClick() {
                // Only ids from pages loaded so far are sent, and no request is made when none are
                // unread.
                if (notificationIdList.isNotEmpty()) {
                    // acknowledge all unread notifications of the user's unit
                    val model = viewModel
                    // Throws if there is no user data or the user has no unit.
                    val user = model.sessionStore.getUserData()!!
                    val body = JsonObject()
                    body.add("ids", Gson().toJsonTree(notificationIdList))
                    model.notificationRepository
                        .acknowledgeNotifications(model.config.condoId, user.unit?.id!!, body)
                        .enqueue(AcknowledgeCallback(model))
                }
            }
        })
    }

    override fun refreshPage() {

        notificationList.clear()
        notificationAdapter.clearItems()
        // hasNext is false until the first response arrives, so scrolling cannot request a page in
        // the meantime.
        pageToLoad = 1
        hasNext = false

        // Without user data nothing is loaded and no progress bar is shown.
        sessionStore.getUserData()?.let { user ->
            showProgressBar(true)

            viewModel.loadNotifications(pageToLoad)
        }
    }
}
