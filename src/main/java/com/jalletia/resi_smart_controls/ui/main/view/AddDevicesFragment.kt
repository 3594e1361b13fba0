/*
 * Lists the third-party smart-device vendors for the user's unit and lets the user link or unlink
 * each one. initObservers builds the adapter, subscribes to the view model's results and then
 * calls loadDevices. A successful device load replaces vendorList and chains a getSmartAccounts
 * lookup, which flags the vendors that already have credentials. Tapping an unlinked vendor
 * requests an account link whose JSON reply can open the link-account screen. A confirmed unlink
 * reloads the whole chain. The debugMode and skipAuth config flags decide whether the header and
 * panel are shown and which empty-state view appears.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.devices.ui.VendorAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import listener.NavigationListener
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import app.device.AccountCredentials
import app.device.LinkedAccount
import com.jalletia.resi_smart_controls.ui.main.viewmodel.AddDevicesViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.ListScreenBinding
import dialog.AlertDialogFactory
import javax.inject.Inject
import listener.ItemClickListener
import navigation.NavigationController
import app.permissions.SessionStore
import drareza.device.DrarezaConfig

@AndroidEntryPoint
class AddDevicesFragment : Hilt_AddDevicesFragment() {
    val viewModel: AddDevicesViewModel by viewModels()

    @Inject lateinit var config: DrarezaConfig
    @Inject lateinit var navigation: NavigationController
    @Inject lateinit var sessionStore: SessionStore
    lateinit var vendorAdapter: VendorAdapter
    private lateinit var viewBinding: ListScreenBinding
    /**
     * Holds the vendors from the last successful device load. The lookup observer sets isLinked
     * and accountId on these same objects, so it must run after the list is filled.
     */
    var vendorList: ArrayList<LinkedAccount> = arrayListOf()

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = ListScreenBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    /**
     * The fragment itself handles header and panel clicks in onClick. Pull-to-refresh restarts the
     * load chain without showing the progress bar; each observer clears the refresh spinner.
     */
    override fun initListeners() {
        viewBinding.apply {
            header.setOnClickListener(this@AddDevicesFragment)
            panel.setOnClickListener(this@AddDevicesFragment)
            refresh.setOnRefreshListener {
                viewModel.loadDevices()
            }
        }
    }

    override fun initObservers() {
        vendorAdapter = VendorAdapter(requireContext(), object : ItemClickListener {
            override fun onItemClick(view: View?, objects: Any, position: Int) {
                val item = objects as LinkedAccount
                // A linked vendor asks for confirmation before unlinking; its result arrives
                // through saveResultView. An unlinked vendor starts linking at once; its result
                // arrives through jsonResultView.
                if (item.isLinked) {
                    AlertDialogFactory.create(
                        getString(R.string.add_devices_unlink_title),
                        getString(R.string.add_devices_unlink_desc),
                        positiveBtnLabel = getString(CommonR.string.yes),
                        negativeBtnLabel = getString(CommonR.string.no),
                        positiveBtnListener = {
                            showProgressBar(true)
                            viewModel.unlinkAccount(item)
                        },
                        isCancellable = true,
                    ).show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                } else {
                    showProgressBar(true)
                    val user = viewModel.sessionStore.userData
                    // Needs a logged-in user with a unit. If either is null, the !! throws instead
                    // of making the request.
                    val uid = user?.unit?.id!!
                    val vendor = item.vendor
                    viewModel.handleCall(viewModel.jsonResult, viewModel.apiService.addThirdPartySmartAccount(
                        viewModel.config.condoId,
                        uid,
                        vendor
                    ))
                }
            }
        })
        // At this point vendorList is usually empty; the devices observer fills the adapter after
        // loading.
        vendorAdapter.setItems(vendorList)
        viewBinding.list.adapter = vendorAdapter

        // The header, which opens device scanning, is shown only in debug mode. The panel is shown
        // only when skipAuth is set.
        if (config.debugMode) {
            viewBinding.apply {
                header.visibility = View.VISIBLE
            }
        } else {
            viewBinding.apply {
                header.visibility = View.GONE
            }
        }

        if (config.skipAuth) {
            viewBinding.panel.visibility = View.VISIBLE
        } else {
            viewBinding.panel.visibility = View.GONE
        }

        // Every result first hides both progress indicators. On success, the progress bar is shown
        // again because the lookup request starts straight away.
        viewModel.devices.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when(result.status) {
                Status.SUCCESS -> {
                    // Replaces the list rather than filling it, so the adapter and the list view
                    // get the new instance. Linked flags from an earlier lookup are dropped until
                    // the next lookup sets them again.
                    vendorList = ArrayList(result.data!!.entities)
                    vendorAdapter.setItems(vendorList)
                    viewBinding.list.adapter = vendorAdapter
                    showProgressBar(true)
                    val user = viewModel.sessionStore.userData
                    val uid = user?.unit?.id!!
                    viewModel.handleCall(viewModel.lookupResult, viewModel.apiService.getSmartAccounts(
                        viewModel.config.condoId,
                        uid
                    ))
                }
                else -> {
                    // Assumes every non-success result carries a message; a null message throws.
                    showErrorMessage(result.code, message = result.message!!)
                }
            }
            // show the no record state when the vendor list is empty
            if (config.debugMode) {
                // In debug mode, an empty list hides the list container and the empty view and
                // shows the aircon image instead. A non-empty list shows both the container and
                // the empty view, and hides the image and the status text.
                if (vendorList.size == 0) {
                    viewBinding.emptyView.visibility = View.GONE
                    viewBinding.container.visibility = View.GONE
                    viewBinding.image.visibility = View.VISIBLE
                    viewBinding.image.setImageResource(R.drawable.add_devices_aircon)
                } else {
                    viewBinding.emptyView.visibility = View.VISIBLE
                    viewBinding.container.visibility = View.VISIBLE
                    viewBinding.image.visibility = View.GONE
                    viewBinding.status.visibility = View.GONE
                }
            } else {
                // The empty view stays hidden here unless skipAuth then shows it for a non-empty
                // list. With skipAuth off, an empty list shows the not-supported image and
                // message.
                viewBinding.emptyView.visibility = View.GONE
                if (config.skipAuth) {
                    if (vendorList.size == 0) {
                        viewBinding.emptyView.visibility = View.GONE
                        viewBinding.container.visibility = View.GONE
                        viewBinding.image.visibility = View.VISIBLE
                        viewBinding.image.setImageResource(R.drawable.add_devices_aircon)
                    } else {
                        viewBinding.emptyView.visibility = View.VISIBLE
                        viewBinding.container.visibility = View.VISIBLE
                        viewBinding.image.visibility = View.GONE
                        viewBinding.status.visibility = View.GONE
                    }
                } else {
                    if (vendorList.size == 0) {
                        viewBinding.container.visibility = View.GONE
                        viewBinding.image.visibility = View.VISIBLE
                        viewBinding.image.setImageResource(R.drawable.add_devices_not_supported)
                        viewBinding.status.visibility = View.VISIBLE
                        viewBinding.status.text = getString(R.string.add_devices_not_supported)
                    } else {
                        viewBinding.container.visibility = View.VISIBLE
                        viewBinding.image.visibility = View.GONE
                        viewBinding.status.visibility = View.GONE
                    }
                }
            }
        }
        viewModel.lookup.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when(result.status) {
                Status.SUCCESS -> {
                    val list = ArrayList(result.data!!.entities)
                    val iterator = list.iterator()
                    var item: AccountCredentials? = null
                    // Each credential is handled on its own. Every TUYA credential opens the Tuya
                    // account screen. Any other credential marks only the first vendor with the
                    // same vendor value. For example, vendors [A, B] and credentials [A] leave A
                    // with isLinked true and A's accountId, while B stays unlinked.
                    while (iterator.hasNext()) {
                        val cred = iterator.next()
                        if (cred.vendor == "TUYA") {
                            navigation.openTuyaAccount(cred)
                        } else {
                            // mark the matching vendor as linked
                            for (vendor in vendorList) {
                                if (vendor.vendor == cred.vendor) {
                                    vendor.isLinked = true
                                    vendor.accountId = cred.accountId
                                    item = cred
                                    break
                                }
                            }
                        }
                    }
                    if(item != null) {
                        list.remove(item)
                    }
                    // Redraws the rows so the changed isLinked flags show up.
                    vendorAdapter.notifyDataSetChanged()
                    logger.info(VendorListMessage(this))

                }
                else -> {
                    showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        viewModel.jsonResultView.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when(result.status) {
                Status.SUCCESS -> {
                    // redirect to webview
                    val responseResult = result.data!!.entity!!
                    // Navigation happens only when the reply contains authenticationUrl. Without
                    // it the observer does nothing further, and the progress bar is already
                    // hidden.
                    if(responseResult.has("authenticationUrl")) {
                        val url = responseResult.get("authenticationUrl").asString
                        val dialogPermissionBundle = Bundle().apply {
                            // The URL is passed to the dest_link_account destination under this
                            // argument key.
                            putString("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL", url)
                        }
                        findNavController().navigate(R.id.dest_link_account, dialogPermissionBundle)
                    }
                }
                else -> {
                    showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        viewModel.saveResultView.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when(result.status) {
                // A successful unlink reloads the devices, which runs the lookup again so the
                // vendor's linked state is refreshed.
                Status.SUCCESS -> {
                    showSnackBar("Successfully unlinked.")
                    showProgressBar(true)
                    viewModel.loadDevices()
                }
                else -> {
                    showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        // Starts the first load only after all observers are registered, so no result is handled
        // before its observer exists.
        showProgressBar(true)
        // load devices
        viewModel.loadDevices()
    }

    override fun onClick(view: View?) {
        when {
            // Only the header and panel are matched here. Any other view goes to the superclass
            // handler.
            view == viewBinding.header -> {
                findNavController().navigate(R.id.action_scan_devices)
            }
            view == viewBinding.panel -> {
                // Shows the progress bar and registers a listener with no overridden methods on
                // the navigation controller. Nothing in this method hides the bar again.
                showProgressBar(true)
                navigation.setNavigationListener(object: NavigationListener {})
            }
            else -> {
                super.onClick(view)
            }
        }

    }

    /**
     * Runs on every resume, not just the first, so the bottom navigation bar and menu bar are
     * restored after returning from screens such as the link-account page.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(true)
        setMenuBar()
    }
}
