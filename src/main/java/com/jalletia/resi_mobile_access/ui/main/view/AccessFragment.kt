/*
 * Shows the resident's mobile access card state, lets them request and activate a card, and starts
 * HCE and scanning once mobile keys exist. onCreate registers the result launchers. initObservers
 * loads the keys, and the key observer either shows the activation UI or calls
 * startMobileAccessManager, which launches the permission request that leads to
 * accessManager.startScanning. Tapping the activate button posts a card request; a successful
 * reply shows a confirmation dialog and then the activation dialog, whose success callback reloads
 * the keys. A local broadcast receiver, registered only between onResume and onPause, reloads the
 * keys when a key update completes and stops the pull-to-refresh spinner.
 */
package com.jalletia.resi_mobile_access.ui.main.view

import app.config.MobileAccessController

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import app.ui.base.BaseFragment

import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper
import com.google.gson.JsonObject
import com.jalletia.resi_common.R.string as CommonStringIdentifiers
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_mobile_access.R
import com.jalletia.resi_mobile_access.databinding.FragmentAccessBinding
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessViewModel

import dagger.hilt.android.AndroidEntryPoint

import dialog.AlertDialogFactory

import java.util.Date

import javax.inject.Inject

import callback.ButtonCallback

import com.jalletia.parkplace.R.string as AppStrings
import app.mobileaccess.MobileAccessActivationFragment
import mobileaccess.MobileAccessManager
import app.mobileaccess.TutorialDialogFragment
import app.mobileaccess.TutorialInfo

import model.SystemConfigData

import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import app.permissions.PermissionHelper.registerPermissionLauncher

/**
 * Hilt-injected fragment that implements the activation callback, so a
 * MobileAccessActivationFragment shown by activateMobileAccessCard can target it.
 */
@AndroidEntryPoint
class AccessFragment : Hilt_AccessFragment(),
    MobileAccessActivationFragment.MobileAccessActivationCallback {

    /**
     * These four launchers are created in onCreate, before the fragment starts, because activity
     * result launchers must be registered before that point; the later code only launches them.
     */
    private lateinit var locationLauncher : ActivityResultLauncher<Intent>
    private lateinit var bluetoothLauncher : ActivityResultLauncher<Intent>
    private lateinit var nfcLauncher : ActivityResultLauncher<Intent>
    private lateinit var requestBluetoothResult : ActivityResultLauncher<Array<String>>
    /**
     * Chosen once in onCreate from the SDK level; its permissions array is what
     * startMobileAccessManager launches.
     */
    private lateinit var permissionToGrant : PermissionType
    /**
     * Assigned in viewBindingRoot; every listener, observer and the receiver reads views through
     * it, so they must not run before inflation.
     */
    private lateinit var viewBinding : FragmentAccessBinding

    /**
     * Sent to the activation fragment as CARD_VERSION; this class never reassigns it, so it is
     * sent as 0.
     */
    private var cardVersion = 0

    private val viewModel: AccessViewModel by viewModels()

    /**
     * Initialized in initObservers and asked to start scanning once the permission flow finishes.
     */
    @Inject
    lateinit var accessManager: MobileAccessController
    @Inject
    lateinit var sessionStore: SessionStore

    override fun viewBindingRoot(container: ViewGroup?): View {
        // Inflated with attachToRoot false because the fragment container attaches the returned
        // root itself.
        viewBinding = FragmentAccessBinding
            .inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.debug{"Mobile Access >>> onCreate"}

        // The location and NFC handlers do nothing; only the Bluetooth handler reacts, by telling
        // the user that BLE is turned off.
        locationLauncher = PermissionHelper.registerLocationLauncher(this) {}

        bluetoothLauncher = PermissionHelper.registerBluetoothLauncher(this) {
            showErrorMessage(message = getString(AppStrings.error_ble_turned_off))
        }

        nfcLauncher = PermissionHelper.registerNfcLauncher(this) {}

        // From Android 12 (S), BLE scanning needs the runtime Bluetooth permissions; on older
        // versions it needs fine location instead, so the requested permission set differs by
        // version.
        permissionToGrant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionType.Bluetooth
        } else {
            PermissionType.FineLocation
        }

        // Same scanning start as the grant lambda below, passed as a separate Runnable so that
        // both paths given to the helper end in startScanning.
        val cb = Runnable {
            accessManager.startScanning(requireActivity() as BaseActivity, locationLauncher, bluetoothLauncher, nfcLauncher)
        }

        // The last argument is true whenever any NFC check fails: the device has no NFC, lacks the
        // NFC permission, or has NFC switched off. For example, a phone with NFC hardware that is
        // disabled gives true.
        requestBluetoothResult = registerPermissionLauncher(
            this@AccessFragment,
            permissionToGrant,
            {
                accessManager.startScanning(requireActivity() as BaseActivity, locationLauncher, bluetoothLauncher, nfcLauncher)
            },
            "use bluetooth for mobile access",
            cb,
            !NfcSupportHelper.supportsNfc(activity)
                    || !NfcSupportHelper.hasNfcPermission(activity)
                    || !NfcSupportHelper.isNfcEnabled(activity)
                    )
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver only runs while the fragment
        // is resumed and is never registered twice.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onResume() {
        logger.debug{"Mobile Access >>> onResume"}

        super.onResume()

        // The menu button opens a four-page tutorial; dismissing it navigates to the help web
        // view.
        setMenuBar(
            drawableRes = 10,
            callback = object : ButtonCallback{
                override fun onButtonClick() {
                    val dialog = TutorialDialogFragment(object : TutorialDialogFragment.TutorialDismissListener{
                        override fun onTutorialDismissed() {

                            // The help URL is formatted from the base URL plus path prefix and the
                            // unit's block code; if the user data or unit is missing, null is
                            // passed as the block code.
                            findNavController().navigate(
                                R.id.dest_need_help, bundleOf(
                                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(
                                        CommonStringIdentifiers.need_help
                                    ),
                                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(
                                        CommonStringIdentifiers.url_need_help,
                                        viewModel.config.baseUrl + viewModel.config.pathPrefix,
                                        sessionStore.getUserData()?.unit?.blockCode
                                    ),
                                    "BUNDLE_ARGS_WEB_VIEW_SHOW_BOTTOM_NAV" to "false"
                                )
                            )

                        }

                    })
                    // The first two pages each insert the app name twice into their description
                    // strings.
                    dialog.tutorialInfoList = arrayListOf(
                        TutorialInfo(R.drawable.mobile_nfc_120x120_4x, getString(R.string.mobile_access_dialog_enable_bluetooth_desc, getString(AppStrings.app_name), getString(AppStrings.app_name))),
                        TutorialInfo(R.drawable.locationaccess_120x120_4x, getString(R.string.mobile_access_dialog_allow_location_desc, getString(AppStrings.app_name), getString(AppStrings.app_name))),
                        TutorialInfo(R.drawable.cardreader_120x120_4x, getString(R.string.mobile_access_dialog_hold_at_reader_desc)),
                        TutorialInfo(R.drawable.helpline_120x120_4x, getString(R.string.mobile_access_dialog_face_issue_help_desc))
                    )
                    dialog.titleEnabled = true
                    dialog.showCloseButton = true
                    dialog.show(parentFragmentManager, TutorialDialogFragment::class.java.canonicalName)
                }


            }
        )
        showBottomNavBar(false)

        // This action string must match the one compared in the receiver, or key updates would
        // never reload the list.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter(
            "MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        )
    }

    override fun initListeners() {
        // The refresh indicator is stopped by the key update receiver
        viewBinding.swipeRefresh.setOnRefreshListener { MobileAccessManager.getInstance().updateEndPoint(null) }
        // These three views share onClick, while btnScan goes straight to
        // startMobileAccessManager.
        viewBinding.btnUseMobileAccess.setOnClickListener(this)
        viewBinding.btnInfo.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
        viewBinding.btnScan.setOnClickListener { startMobileAccessManager() }
    }

    override fun initObservers() {
        logger.debug{"Mobile Access >>> configureMobileAccess"}

        // The keys and the instruction text are requested before the observers are attached;
        // LiveData hands the latest value to an observer when it attaches, so results that arrive
        // early are not lost.
        accessManager.initialize()

        viewModel.loadMobileKeys()

        // The reply lands in mutableUserResult and reaches the userResult observer below, which
        // fills howToActivateText.
        viewModel.handleCall(viewModel.mutableUserResult, viewModel.apiService.getSystemConfigByName(
            viewModel.config.token,
            "MOBILE_ACCESS_ACTIVATION_INSTRUCTION"
        ))

        // A null list means the keys are not loaded yet and is ignored. An empty list shows the
        // not-activated UI and stops scanning. A non-empty list checks eligibility, shows the
        // activated UI and starts HCE and the permission flow.
        viewModel.mobileKeys.observe(viewLifecycleOwner) {
            logger.debug{"Mobile Access >>> configureMobileAccess"}
            if (it == null) return@observe
            if (it.isEmpty()) {
                logger.debug{"Mobile Access >>> Broadcast Receiver -> onReceive"}
                viewBinding.tvResidentName.text = sessionStore.getUserProfile()?.personDetails?.fullName ?: sessionStore.getUserData()?.authentication?.fullName

                viewBinding.tvResidentStatus.text = getString(R.string.access_card_not_activated)
                viewBinding.btnUseMobileAccess.visibility = View.VISIBLE
                viewBinding.howToActivateLayout.visibility = View.VISIBLE

                MobileAccessManager.getInstance().stopScanning()
            } else {
                logger.debug{"Mobile Access >>> configureMobileAccess"}
                checkForDeviceEligibility()
                viewBinding.tvResidentName.text = sessionStore.getUserProfile()?.personDetails?.fullName ?: sessionStore.getUserData()?.authentication?.fullName
                viewBinding.tvResidentStatus.text = getString(R.string.access_card_activated)
                viewBinding.btnUseMobileAccess.visibility = View.GONE
                viewBinding.howToActivateLayout.visibility = View.GONE
                startMobileAccessManager()
            }
        }

        // Carries the reply to the card request sent from btnUseMobileAccess; every status clears
        // the progress bar and the refresh spinner first.
        viewModel.jsonResult.observe(viewLifecycleOwner) {
            logger.debug{"Mobile Access >>> configureMobileAccess"}

            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    logger.debug{"Mobile Access >>> configureMobileAccess"}
                    // Expects the entity to be a JsonObject with a non-null invitationCode;
                    // otherwise the cast or !! throws.
                    val invitationCode = (it.data!!.entity as JsonObject).get("invitationCode")!!.asString
                    AlertDialogFactory.newDialog(
                        header = getString(R.string.access_activate_card),
                        body = getString(R.string.access_activation_confirmation),
                        positiveLabel = getString(CommonStringIdentifiers.confirm),
                        negativeLabel = getString(CommonStringIdentifiers.cancel),
                        onPositiveButtonClick = {
                            activateMobileAccessCard(invitationCode)
                        }
                    ).show(requireActivity().supportFragmentManager, "")
                }

                else -> {
                    // Relies on a non-success result carrying an error message, since !! throws on
                    // null.
                    showErrorMessage(it.errorCode, message = it.errorMessage!!)
                }
            }
        }

        viewModel.userResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A nullable cast, so a missing entity sets the instruction text to null
                    // rather than throwing.
                    val response = it.data?.entity as SystemConfigData?

                    viewBinding.howToActivateText.text = response?.value
                }

                else -> {
                    Log.e("Failure", it.errorCode.toString())
                    showSnackBar(it.errorMessage!!)
                }

            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnUseMobileAccess -> {
                showProgressBar(true)

                // The request is sent only when user data exists. Its body holds the installation
                // id from secure storage and the resident id, and the unit id must be non-null or
                // !! throws.
                viewModel.sessionStore.getUserData()?.run {
                    val request = JsonObject().also { jsonObject ->
                        jsonObject.addProperty("installationId", viewModel.sessionStore.getSecureString("SessionStore.INSTALLATION_ID"))
                        jsonObject.addProperty("residentId", this.authentication.id)
                    }
                    viewModel.handleCall(viewModel.mutableJsonResult, viewModel.apiService.createHidCardRequest(viewModel.config.token, this.unit?.id!!, request))
                }
            }
            viewBinding.btnInfo -> {
                findNavController().navigate(
                    R.id.action_access_info,
                    null
                )
            }
            viewBinding.tvNeedHelp -> {
                findNavController().navigate(
                    R.id.action_need_help, bundleOf(
                        "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(
                            CommonStringIdentifiers.need_help
                        ),
                        "BUNDLE_ARGS_WEB_VIEW_URL" to getString(
                            CommonStringIdentifiers.url_need_help,
                            viewModel.config.baseUrl + viewModel.config.pathPrefix,
                            sessionStore.getUserData()?.unit?.blockCode
                        ),
                        "BUNDLE_ARGS_WEB_VIEW_SHOW_BOTTOM_NAV" to "false"
                    )
                )
            }
        }
    }

    /**
     * On failure this only hides the progress bar. On success it shows a plain tutorial with no
     * dismiss listener and reloads the keys, so the mobileKeys observer switches the screen to the
     * activated state.
     */
    override fun onMobileAccessActionResult(success: Boolean, message: String) {
        logger.debug{".onMobileAccessActionResult() success=$success message=$message"}

        showProgressBar(false)
        if(success) {
            TutorialDialogFragment(null).show(parentFragmentManager, TutorialDialogFragment::class.java.canonicalName)
            viewModel.loadMobileKeys()
        }
    }

    /**
     * Shows at most one eligibility alert, and only while the stored flag is empty. The flag is
     * then set to "true" whatever the outcome, so later calls skip the check. For example, the
     * first call on a phone with NFC but no BLE shows the BLE-not-supported alert, and later calls
     * show nothing.
     */
    private fun checkForDeviceEligibility(){

        logger.debug{"Mobile Access >>> checkForDeviceEligibility"}

        val isNfcAndBluetoothDeviceNotAvailable = viewModel.sessionStore.getPlainString("SessionStore.NFC_BLUETOOTH_DEVICE_NOT_AVAIL_MSG")
        if (isNfcAndBluetoothDeviceNotAvailable.isNullOrEmpty()) {

            val mobileAccessManager = MobileAccessManager.getInstance()
            logger.debug{"checking device ->"}

            //Check Device Eligibility
            val deviceEligibility = mobileAccessManager.checkDeviceEligibility(requireContext())

            // The both-missing case is tested first, so a device lacking both gets the single
            // combined message rather than two alerts.
            when {
                !deviceEligibility.bleSupported && !deviceEligibility.nfcSupported ->
                    AlertDialogFactory.newDialog(
                        getString(CommonStringIdentifiers.alert),
                        getString(AppStrings.unsupported_device),
                        null,
                        null,
                        getString(CommonStringIdentifiers.ok),
                        null,
                        null,
                        null,
                        false
                    ).show(requireActivity().supportFragmentManager, "")
                !deviceEligibility.bleSupported ->
                    AlertDialogFactory.newDialog(
                        getString(CommonStringIdentifiers.alert),
                        getString(AppStrings.mobile_access_ble_not_supported),
                        null,
                        null,
                        getString(CommonStringIdentifiers.ok),
                        null,
                        null,
                        null,
                        false
                    ).show(requireActivity().supportFragmentManager, "")
                !deviceEligibility.nfcSupported ->
                    AlertDialogFactory.newDialog(
                        getString(CommonStringIdentifiers.alert),
                        getString(AppStrings.mobile_access_nfc_not_supported),
                        null,
                        null,
                        getString(CommonStringIdentifiers.ok),
                        null,
                        null,
                        null,
                        false
                    ).show(requireActivity().supportFragmentManager, "")
                else -> {
                    logger.trace {"device supports both NFC and BLE"}
                }
            }

            viewModel.sessionStore.putPlainString("SessionStore.NFC_BLUETOOTH_DEVICE_NOT_AVAIL_MSG", "true")
        }
    }

    /**
     * Reads the current key list rather than an observed value. With keys present it starts HCE
     * and then launches the permission request, whose outcome starts scanning. With null or no
     * keys it stops scanning, so btnScan does nothing more than that before activation.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun startMobileAccessManager() {
        logger.debug{"Mobile Access >>> startMobileAccessManager"}

        val mobileKeys = viewModel.mobileKeys.value

        if (!mobileKeys.isNullOrEmpty()) {

            MobileAccessManager.getInstance().startHce(requireContext())

            requestBluetoothResult.launch(permissionToGrant.permissions)

            logger.debug{"Mobile Access >>> Request Permission"}
        } else {
            MobileAccessManager.getInstance().stopScanning()
        }
    }

    /**
     * Declared as a property so the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            logger.debug{"Mobile Access >>> Broadcast Receiver -> onReceive"}
            logger.debug{"onReceive call for ACTION_MOBILE_KEY}"}
            if ("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" == intent.action) {
                logger.debug{"Mobile Access >>> Broadcast Receiver -> onReceive -> Update Completed ${Date().time}"}
                // Reloading the keys pushes the new list through the mobileKeys observer, which
                // redraws the card state.
                viewModel.loadMobileKeys()
                viewBinding.swipeRefresh.isRefreshing = false
            } else {
                logger.debug{"Mobile Access >>> Broadcast Receiver -> onReceive -> Update Not Completed ${Date().time}"}
                logger.debug{"onReceive call for ACTION_MOBILE_KEY - not completed ${Date().time}"}
            }

            // Stops the spinner in both branches, because the refresh listener relies on this
            // receiver to end the refresh.
            viewBinding.swipeRefresh.isRefreshing = false

        }
    }

    /**
     * Called from the confirmation dialog with the invitation code from the card request reply.
     * The progress bar it shows is hidden again in onMobileAccessActionResult.
     */
    fun activateMobileAccessCard(invitationCode : String) {
        logger.debug{"Mobile Access >>> activateMobileAccessCard: $invitationCode"}
        logger.debug{".activateMobileAccess() $invitationCode"}
        showProgressBar(true)

        val cardVersion = this.cardVersion

        val activationFragment: MobileAccessActivationFragment = MobileAccessActivationFragment()
        val b = Bundle()
        b.putString(
            "MobileAccessActivationFragment.INVITATION_CODE",
            invitationCode
        )
        // ACTIVATION_TYPE is always 0 here, and ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED is always
        // true.
        b.putInt(
            "MobileAccessActivationFragment.ACTIVATION_TYPE",
            0
        )

        b.putInt(
            "MobileAccessActivationFragment.CARD_VERSION",
            cardVersion
        )

        b.putBoolean(
            "MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED", true
        )

        activationFragment.setArguments(b);
        // Sets this fragment, which implements the activation callback, as the dialog's target.
        // The dialog is made non-cancelable, so the user cannot dismiss it during activation.
        activationFragment.setTargetFragment(this, 0)
        activationFragment.setCancelable(false)
        activationFragment.show(parentFragmentManager, MobileAccessActivationFragment::class.java.canonicalName)
    }

}
