/*
 * Drives the smart controls screen: a grid of quick actions that lead to other screens, and a list
 * of rooms whose devices can be switched or opened. Its flow depends on the plain session flag
 * "SessionStore.IS_DRAREZA_RENEWED". initObservers either starts
 * smartControlsManager.refreshSession, or sends the installation id and loads units. Observers on
 * the view model and the manager then mark the session renewed, create a trusted device,
 * auto-associate, or ask for the phone-state permission, whose grant refreshes the session again.
 * Expanded room ids persist in the session store as a list string, and device listeners are
 * started per loaded device and stopped on reload and onPause.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.drareza.DrarezaAutoAssociateDevice
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import app.device.DeviceGroup
import app.device.SmartDevice
import app.device.ActivationDetails
import app.device.AccountCredentials
import ui.binding.FragmentControlsBinding
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import adapter.CategoryAdapter
import analytics.Analytics
import callback.GroupCallback
import listener.NavigationListener
import dialog.AlertDialogFactory
import app.devices.ui.DeviceGroupAdapter
import drareza.device.DrarezaConfig
import drareza.device.DrarezaDeviceManager
import listener.ItemClickListener
import model.QuickAction
import app.model.SessionProfile
import navigation.NavigationController
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import java.util.Scanner
import javax.inject.Inject

/**
 * Hilt injects the four lateinit fields below; viewBinding is assigned only in viewBindingRoot, so
 * initListeners and initObservers need that call to have happened first or the lateinit access
 * throws.
 */
@AndroidEntryPoint
class ControlsFragment : Hilt_ControlsFragment() {

    private val viewModel: ControlsViewModel by viewModels()

    /**
     * Id of the first activation entity returned by the info call; 0 means none was found, which
     * makes the add button open the booking flow instead of the details screen.
     */
    private var smartHomeActivationId: Long = 0L

    @Inject
    internal lateinit var smartControlsManager: DrarezaDeviceManager

    @Inject
    lateinit var navigation: NavigationController

    @Inject
    lateinit var config: DrarezaConfig

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Registered in onCreate because the Activity Result API needs launchers registered before the
     * fragment is started; launched from the isReady observer.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var deviceGroupAdapter: DeviceGroupAdapter

    private lateinit var viewBinding: FragmentControlsBinding

    /**
     * Rebuilt from scratch in initObservers, so it holds three quick actions normally and four
     * when the add-devices entry is enabled.
     */
    var categoryList = ArrayList<QuickAction>()
    /**
     * Shared by the rooms adapter and every observer below; observers mutate it in place and then
     * notify the adapter instead of replacing the list.
     */
    private var deviceGroupList = ArrayList<DeviceGroup>()

    override fun initListeners() {

        // Pull-to-refresh repeats the start-up decision from initObservers but reads the session
        // data again, so an unit that became activated since then is loaded normally.
        viewBinding.swipeRefresh.setOnRefreshListener {

            val sessionData: SessionProfile? = sessionStore.getUserData()
            val isActivated = sessionData?.unit?.isSmartHomeActivated ?: false
            // In test mode without an activated unit nothing is loaded; the spinner is stopped
            // here because no observer will do it.
            if (viewModel.config.testMode && !isActivated) {
                viewBinding.layoutSmartHomeActivated.visibility = View.GONE
                viewBinding.layoutSmartHomeNotActivated.visibility = View.VISIBLE
                viewBinding.swipeRefresh.isRefreshing = false
            } else {
                // Only an unrenewed session is refreshed; the unit list is reloaded in both cases.
                if (sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED") != "true") {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    showProgressBar(true)
                    smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
                }
                viewModel.loadUnits()
            }
        }

        viewBinding.tvAdd.setOnClickListener(this)
    }

    override fun initObservers() {


        val sessionData: SessionProfile? = sessionStore.getUserData()
        val isActivated = sessionData?.unit?.isSmartHomeActivated ?: false
        // Same rule as the refresh listener: in test mode a unit that is not activated sees the
        // activation info panel, fed by getServingRequests with the view model's activationKey
        // into infoResult, instead of its rooms.
        if (viewModel.config.testMode && !isActivated) {

            viewBinding.layoutSmartHomeActivated.visibility = View.GONE
            viewBinding.layoutSmartHomeNotActivated.visibility = View.VISIBLE
            showProgressBar(true)
            val userData: SessionProfile? = viewModel.sessionStore.getUserData()
            // With no stored user data no request is made, and the progress bar shown above stays
            // up until another observer hides it.
            if (userData != null) {
                viewModel.handleCall(
                    viewModel.infoResult,
                    viewModel.apiService.getServingRequests(
                        viewModel.config.condoId,
                        userData.unit?.id!!,
                        viewModel.activationKey
                    )
                )
            }
        } else {
            // If the session is not yet renewed, refreshSession runs first, and the installation
            // id is sent later by the refreshParallel observer. If it is already renewed, the
            // installation id is sent right away. The rooms load at once either way.
            if (sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED") != "true") {
                viewBinding.progressBar.visibility = View.VISIBLE
                showProgressBar(true)
                smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
            } else {
                viewBinding.progressBar.visibility = View.GONE
                showProgressBar(true)
                viewModel.sendInstallationId()
            }
            viewModel.loadUnits()
        }
        // Cleared first because initObservers can run again for a new view while this field
        // survives, which would otherwise duplicate every entry.
        categoryList.clear()

        // The add-devices entry appears only in debug mode or when authentication is skipped; the
        // other three are always added.
        if (viewModel.config.debugMode || viewModel.config.skipAuth) {
            categoryList.add(
                QuickAction(
                    getString(R.string.controls_add_devices),
                    R.drawable.devices_4x
                )
            )
        }

        categoryList.add(
            QuickAction(
                getString(R.string.controls_routines),
                R.drawable.routines_4x
            )
        )

        categoryList.add(
            QuickAction(
                getString(R.string.controls_scenes),
                R.drawable.scenes_4x
            )
        )

        categoryList.add(
            QuickAction(
                getString(R.string.controls_rooms),
                R.drawable.rooms_4x
            )
        )

        // Clicks are routed by comparing the item's title with the same string resources used to
        // build it, so a renamed entry must keep both sides on the same resource.
        categoryAdapter = CategoryAdapter(object : ItemClickListener {
            override fun onItemClick(v: View?, item: Any, pos: Int) {

                val title = (item as QuickAction).title

                when {
                    title == getString(R.string.controls_add_devices) -> {
                        // Resets the Wi-Fi flag before leaving for the add-devices flow.
                        sessionStore.putPlainString("SessionStore.WIFI_UPDATED", "false")
                        findNavController().navigate(
                            R.id.action_add_devices,
                            null, null
                        )
                    }
                    title == getString(R.string.controls_routines) -> {
                        findNavController().navigate(
                            R.id.action_routines,
                            null, null
                        )
                    }
                    title == getString(R.string.controls_scenes) -> {
                        findNavController().navigate(
                            R.id.action_scenes,
                            null, null
                        )
                    }
                    title == getString(R.string.controls_rooms) -> {
                        findNavController().navigate(
                            R.id.action_rooms,
                            null, null
                        )
                    }
                    else -> {
                        showSnackBar("Category Not Implemented Yet")
                    }
                }
            }
        })

        categoryAdapter.setItems(categoryList)
        viewBinding.rvControlsCategory.adapter = categoryAdapter

        // Callbacks from the rooms list: selection only logs, switches send or reject a status
        // change, device clicks open details, and expansion toggles and persists the group's
        // state.
        deviceGroupAdapter = DeviceGroupAdapter(requireContext(), object : GroupCallback {
            override fun onRoomSelected(v: View?, item: Any, pos: Int) {
                logger.info("Selected Room >> ${(item as DeviceGroup).name}")
                logger.info("Room Position >> $pos")
            }

            override fun onSwitchChanged(
                component: CompoundButton, device: SmartDevice, b: Boolean, pos: Int,
            ) {
                // Devices with vendor "TUYA_CLIENT" are toggled through the navigation controller;
                // all others go through the REST update below.
                if (device.vendor == "TUYA_CLIENT") {
                    navigation.toggleTuyaDevice(device, object : NavigationListener {})
                } else {
                    // Maps the switch state to the status word the API takes, e.g. a "LOCK"
                    // switched on gives "locked", a "BLINDS" switched off gives "closed", and any
                    // other type gives "on" or "off".
                    val status = when (device.deviceType) {
                        "BLINDS_NO_STOP" -> {
                            if (b) "open" else "closed"
                        }
                        "BLINDS" -> {
                            if (b) "open" else "closed"
                        }
                        "LOCK" -> {
                            if (b) "locked" else "unlocked"
                        }
                        else -> {
                            if (b) "on" else "off"
                        }
                    }
                    Analytics.track(
                        device.deviceType,
                        getString(R.string.nav_controls),
                        status
                    )
                    // The update is sent only on a renewed session. For device id 7 turned on, the
                    // body is {"id":7,"data":"{\"status\":\"on\"}"}, with data carried as a JSON
                    // string, not a nested object. The reply arrives through statusResult.
                    if (sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED") == "true") {
                        val userData: SessionProfile? = viewModel.sessionStore.getUserData()
                        val statusObject = JsonObject()
                        statusObject.addProperty("status", status)
                        val requestObject = JsonObject()
                        requestObject.addProperty("id", device.id)
                        requestObject.addProperty("data", Gson().toJson(statusObject))
                        viewModel.handleCall(
                            viewModel.statusResult,
                            viewModel.apiService.updateSmartDevice(
                                viewModel.config.condoId,
                                userData?.unit?.id!!,
                                device.id,
                                requestObject
                            )
                        )
                    } else {
                        // Without a renewed session no request is sent, so after the alert the
                        // switch is flipped back to keep it matching the device's real state.
                        val confirmDialog = AlertDialogFactory.create(
                            title = getString(com.jalletia.resi_common.R.string.alert),
                            content = getString(com.jalletia.resi_common.R.string.error_api),
                            okText = getString(com.jalletia.resi_common.R.string.ok),
                            okListener = {},
                            cancelable = false
                        )
                        confirmDialog.show(requireActivity().supportFragmentManager, "")
                        component.isChecked = !component.isChecked
                    }
                }
            }

            override fun onDeviceClicked(v: View?, device: SmartDevice) {
                if (device.vendor == "TUYA_CLIENT") {
                    navigation.openTuyaDetails(requireActivity(), device)
                } else {
                    // Non-Tuya devices open the details destination with only the device id passed
                    // in the bundle.
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_SMART_DEVICE_ID" to device.id,
                    )
                    findNavController().navigate(
                        R.id.nav_smart_device_details,
                        bundle,
                        null
                    )
                }
            }

            // Reads the stored list of expanded group ids, flips this group's flag, redraws its
            // row, adds or removes its id, and writes the list back.
            override fun onGroupExpanded(v: View?, item: DeviceGroup, pos: Int) {
                val deviceInGroups: ArrayList<Long> = ArrayList()
                val expandedGroup: String? =
                    sessionStore.getPlainString("SessionStore.EXPANDED_DEVICES")
                // stored as a list's toString(), e.g. "[1, 2]"
                if (expandedGroup != null && expandedGroup.isNotEmpty()) {
                    // Strips the brackets and commas so Scanner can read the ids split on spaces,
                    // e.g. "[1, 2]" becomes "1 2" and yields 1 and 2; a stored "[]" yields no ids.
                    val ids = expandedGroup.substring(1, expandedGroup.length - 1)
                    val removewhitespace = ids.replace(",", "")
                    val sc = Scanner(removewhitespace)
                    while (sc.hasNextLong()) {
                        deviceInGroups.add(sc.nextLong())
                    }
                }
                deviceGroupList[pos].expanded = !deviceGroupList[pos].expanded
                deviceGroupAdapter.notifyItemChanged(pos)
                if (deviceGroupList[pos].expanded) {
                    deviceInGroups.add(item.id)
                } else {
                    deviceInGroups.remove(item.id)
                }
                // ArrayList.toString writes the same "[1, 2]" form that the parsing above reads
                // back.
                val index: String = deviceInGroups.toString()
                sessionStore.putPlainString("SessionStore.EXPANDED_DEVICES", index)
            }

        })

        deviceGroupAdapter.setItems(deviceGroupList)
        viewBinding.rvRooms.adapter = deviceGroupAdapter

        // Result of the activation-info request: an empty list offers booking an appointment, a
        // non-empty one offers viewing it using the first entity's id; an external smart-home
        // status shows its message and hides the button.
        viewModel.info.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    viewBinding.tvAdd.visibility = View.VISIBLE
                    val entities = resource.data!!.entities as ArrayList<ActivationDetails>
                    if (entities.isEmpty()) {
                        viewBinding.tvInfoDesc.text =
                            getString(R.string.smart_home_not_activated_desc)
                        viewBinding.tvAdd.text =
                            getString(R.string.smart_home_activation_book_appointment)
                        smartHomeActivationId = 0
                    } else {
                        viewBinding.tvInfoDesc.text =
                            getString(R.string.smart_home_view_appointment_desc)
                        viewBinding.tvAdd.text =
                            getString(R.string.smart_home_activation_view_appointment)
                        smartHomeActivationId = entities[0].id
                    }
                }
                Status.SMART_HOME_EXTERNAL -> {
                    viewBinding.tvInfoDesc.text = resource.message
                    viewBinding.tvAdd.visibility = View.GONE
                }
                else -> {
                    // Any other status is reported with its code, and the message is required to
                    // be non-null here.
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        // When the view model signals loading, units are reloaded unless in test mode without
        // activation; isActivated is the value read when initObservers ran, not a fresh one.
        viewModel.loadingStateView.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading && (!viewModel.config.testMode || isActivated)) {
                showProgressBar(true)
                viewModel.loadUnits()
            }
        }

        // Successful unit loads replace the whole group list, so listeners for the old devices are
        // stopped first; otherwise they would keep running for devices no longer shown.
        viewModel.units.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    val entities = resource!!.data!!.entities
                    for (group in deviceGroupList) {
                        for (device in group.smartDevices) {
                            navigation.stopDeviceListener(device.deviceId)
                        }
                    }
                    deviceGroupList.clear()
                    deviceGroupList.addAll(entities)

                    // Same parsing of the stored expanded ids as in onGroupExpanded, used to
                    // restore each group's expanded flag after a reload.
                    var deviceInGroups: ArrayList<Long> = ArrayList()
                    val expandedGroup: String? =
                        sessionStore.getPlainString("SessionStore.EXPANDED_DEVICES")
                    if (expandedGroup != null && expandedGroup.isNotEmpty()) {
                        val ids: String =
                            expandedGroup.substring(1, expandedGroup.length - 1)
                        val removewhitespace: String = ids.replace(",", "")
                        val sc: Scanner = Scanner(removewhitespace)
                        while (sc.hasNextLong()) {
                            deviceInGroups.add(sc.nextLong())
                        }
                    }

                    // A group whose id is in the stored list is marked expanded; the inner loop
                    // stops at the first match.
                    for (group in deviceGroupList) {
                        for (groupID: Long in deviceInGroups) {
                            if (groupID == group.id) {
                                logger.info(HasExpandedGroupMessage)
                                group.expanded = true
                                break
                            }
                        }

                        val devices = group.smartDevices.iterator()

                        // Each device gets a listener. One with null or empty data has its
                        // listener stopped again and is dropped from its group through the
                        // iterator, which avoids a ConcurrentModificationException while looping.
                        while (devices.hasNext()) {
                            val smartDevice = devices.next()

                            logger.info(DeviceNameMessage(smartDevice))
                            navigation.startDeviceListener(smartDevice.deviceId)

                            val shownOnSHui =
                                smartDevice.data == null || smartDevice.data!!.isEmpty()
                            if (shownOnSHui) {
                                smartDevice.data = "{}"
                                navigation.stopDeviceListener(smartDevice.deviceId)
                                devices.remove()
                                logger.info(TuyaShownDeviceMessage(smartDevice, smartDevice))
                            }
                            smartDevice.updateDataObj()
                        }
                    }
                    deviceGroupAdapter.notifyDataSetChanged()
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        // A successful status update carries one device; every device with that id in any group
        // gets the new status and has its loading flag cleared.
        viewModel.status.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    val entity = resource!!.data!!.entity!!
                    entity.updateDataObj()
                    // traverse through the lists to update correct status data
                    for (groupIndex: DeviceGroup in deviceGroupList) {
                        for (device: SmartDevice in groupIndex.smartDevices) {
                            if (entity.id == device.id) {
                                device.loading = false
                                device.deviceData.status = entity.deviceData.status
                                deviceGroupAdapter.notifyDataSetChanged()
                                viewBinding.swipeRefresh.isRefreshing = false
                            }
                        }
                    }
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }

        // Result of the toggle check: a non-empty device list means the session is usable and is
        // marked renewed; an empty list leads to registering this phone as a trusted device.
        viewModel.toggleResultView.observe(viewLifecycleOwner) { resource ->
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    val drarezaDevices = resource.data!!.entities
                    if (drarezaDevices?.isNotEmpty() == true) {
                        sessionStore.putPlainString(
                            "SessionStore.IS_DRAREZA_RENEWED",
                            "true"
                        )
                        // With authentication skipped the flow continues into loadHomeStatus;
                        // otherwise it ends here and the spinner is hidden.
                        if (config.skipAuth) {
                            viewModel.loadHomeStatus()
                        } else {
                            showProgressBar(false)
                        }
                    } else {
                        // install the device trust
                        val installationId =
                            viewModel.sessionStore.getSecureString("SessionStore.INSTALLATION_ID")
                        val userData: SessionProfile? =
                            viewModel.sessionStore.getUserData()
                        if (userData != null) {
                            val deviceObject = JsonObject()
                            deviceObject.addProperty("displayName", userData.residentAccount.userName)
                            deviceObject.addProperty("associationCode", "")
                            deviceObject.addProperty("modelName", viewModel.deviceUtils.getModelName())
                            deviceObject.addProperty("modelNumber", Build.MODEL)
                            deviceObject.addProperty("authMethod", "NONE")
                            deviceObject.addProperty("installationId", installationId)
                            viewModel.handleCall(
                                viewModel.setResult,
                                viewModel.apiService.createTrustedDevice(
                                    viewModel.config.condoId,
                                    userData.unit?.id!!,
                                    userData.authentication.id,
                                    deviceObject
                                )
                            )
                        }
                    }
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                    if (config.skipAuth) {
                        viewModel.loadHomeStatus()
                    } else {
                        showProgressBar(false)
                    }
                }
            }
        }

        // After the trusted-device call, success marks the session renewed; either way the flow
        // ends in loadHomeStatus or hides the spinner, the same branch as the toggle result.
        viewModel.setResultView.observe(viewLifecycleOwner) { resource ->
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    sessionStore.putPlainString("SessionStore.IS_DRAREZA_RENEWED", "true")
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
            if (config.skipAuth) {
                viewModel.loadHomeStatus()
            } else {
                showProgressBar(false)
            }
        }

        // Linked accounts: the Tuya flag defaults to "No Tuya Account" and is overwritten on the
        // first account with vendor "TUYA", which is logged in before the screen navigates on.
        viewModel.installResultView.observe(viewLifecycleOwner) { resource ->
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    sessionStore.putPlainString("SessionStore.TUYA_ACCOUNT", "No Tuya Account")
                    val entities = resource.data!!.entities as ArrayList<AccountCredentials>
                    for (account: AccountCredentials in entities) {
                        logger.info(AccountVendorMessage(account))
                        if (account.vendor == "TUYA") {
                            sessionStore.putPlainString(
                                "SessionStore.TUYA_ACCOUNT",
                                "Log in successful"
                            )
                            navigation.loginTuya(account)
                            navigation.navigateTo(EmptyDeviceListener())
                            // Returning from the observer skips the showProgressBar(false) at the
                            // end, so the spinner is left as is for that path.
                            return@observe
                        }
                    }
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
            showProgressBar(false)
        }

        viewModel.unlinkResult.observe(viewLifecycleOwner) { resource ->
            viewBinding.swipeRefresh.isRefreshing = false
            when (resource.status) {
                Status.SUCCESS -> {
                    // After a successful unlink the units are reloaded, and the units observer
                    // hides the spinner; only failures hide it here.
                    viewModel.loadUnits()
                }
                else -> {
                    showProgressBar(false)
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }


        // Completes the unrenewed path from initObservers: once the parallel refresh reports
        // false, the installation id is sent; a null value does not trigger it.
        smartControlsManager.refreshParallel.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == false) {
                viewBinding.progressBar.visibility = View.GONE
                viewModel.sendInstallationId()
            }
        }

        // Any non-null association result is stored as "true" or "false" and the session is marked
        // renewed; a false result starts association.
        smartControlsManager.isAssociated.observe(viewLifecycleOwner) { associated ->
            if (associated != null) {
                sessionStore.putSecureString(
                    "SessionStore.IS_DRAREZA_ASSOCIATED",
                    associated.toString()
                )
                sessionStore.putPlainString("SessionStore.IS_DRAREZA_RENEWED", "true")
                if (associated) {
                    showProgressBar(false)
                    viewBinding.progressBar.visibility = View.GONE
                } else {
                    // The activity context is set before configureDrareza() and before the
                    // auto-associate object is built from it.
                    smartControlsManager.context = requireActivity() as AppCompatActivity
                    val userData: SessionProfile? =
                        smartControlsManager.sessionStore.getUserData()
                    if (userData != null) {
                        val installationId = smartControlsManager.sessionStore.getSecureString(
                            "SessionStore.INSTALLATION_ID"
                        )
                        // A non-empty stored installation id leads to automatic association using
                        // the manager's context and session listener; an empty one shows the
                        // association dialog. Nothing happens without user data.
                        if (installationId != "") {
                            smartControlsManager.configureDrareza()
                            val drarezaAutoAssociateDevice =
                                DrarezaAutoAssociateDevice(
                                    smartControlsManager.context,
                                    smartControlsManager.sessionListener
                                )
                            drarezaAutoAssociateDevice.autoAssociate()
                        } else {
                            smartControlsManager.showAssociateDialog()
                        }
                    }
                }
            }
        }

        // When the manager is ready, the phone-state permission is requested; the grant callback
        // registered in onCreate then refreshes the session.
        smartControlsManager.isReady.observe(viewLifecycleOwner) { isReady ->
            if (isReady != null && isReady) {
                PermissionHelper.launchPermissions(
                    requestPermissionResult,
                    PermissionType.PhoneState
                )
            }
        }

        // Only a true refresh flag hides both progress indicators; false or null only logs.
        smartControlsManager.refreshFlag.observe(viewLifecycleOwner) { refreshed ->
            logger.info(UserCancelledMessage)
            if (refreshed != null && refreshed) {
                showProgressBar(false)
                viewBinding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * The add button's target depends on smartHomeActivationId from the info observer: 0 opens new
     * booking, any other id opens that activation's details with the id in the bundle.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when {
            view == viewBinding.tvAdd -> {
                if (smartHomeActivationId != 0L) {
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_SMART_HOME_ACTIVATION_ID" to smartHomeActivationId
                    )
                    findNavController().navigate(
                        R.id.action_smart_home_activation_details,
                        bundle, null
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_new_smart_home_activation_booking,
                        null, null
                    )
                }
            }
        }
    }

    /**
     * Stores the binding that all other methods here read; inflated without attaching, so the
     * caller adds the returned root.
     */
    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentControlsBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On grant, the session is refreshed with the progress bar visible; the string is passed
        // to the permission helper alongside the permission type.
        requestPermissionResult = PermissionHelper.registerPermission(
            this,
            PermissionType.PhoneState,
            {
                viewBinding.progressBar.visibility = View.VISIBLE
                smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
            },
            "use smart controls"
        )
    }

    override fun onResume() {
        super.onResume()
        // The unit listener is attached while resumed and removed in onPause, so unit changes
        // reach the view model only while the screen is in front.
        viewModel.unitsReference.addValueEventListener(viewModel.unitListener)

        showBottomNavBar(true)
        setMenuBar(0)
    }

    override fun onPause() {
        super.onPause()
        // Device listeners started by the units observer are stopped here as well, so none keep
        // running while the fragment is paused; the next unit load starts them again.
        viewModel.unitsReference.removeEventListener(viewModel.unitListener)
        for (group in deviceGroupList) {
            for (device in group.smartDevices) {
                navigation.stopDeviceListener(device.deviceId)
            }
        }
    }
}
