/*
 * Connects a mobile-access key SDK to the app and decides, from device state, whether to start or
 * stop reader scanning. initialize() builds an ActivationConfig from ServerConfig, session data
 * and a notification. It stores that config on MobileAccessManager and MobileAccessSession and
 * attaches the connection listener. It must run first: without MobileAccessManager.config,
 * startScanning() throws and loadMobileKeys() returns an empty list. startScanning() checks keys,
 * NFC, runtime permissions, Bluetooth and GPS, then either starts scanning or sends the user to
 * system settings through the supplied launchers. The listener shows failed openings as toasts and
 * vibrates when a connection opens.
 */
package app.config

import android.app.KeyguardManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper
import com.jalletia.mobileaccess.MobileAccessConnectionListener
import com.jalletia.resi_common.ui.base.BaseActivity
import com.hid.origo.api.OrigoMobileKey
import com.jalletia.parkplace.R.string as CommonStringIdentifiers
import app.mobileaccess.ActivationConfig
import com.jalletia.parkplace.R.string as AppStrings
import app.mobileaccess.LogConnectionOpened
import mobileaccess.MobileAccessManager
import app.mobileaccess.MobileAccessSession
import app.mobileaccess.ConnectionLoggerHolder.logger as connectionLogger
import mobileaccess.MobileAccessLogHolder.logger
import mobileaccess.MobileAccessLogHolder.logger as managerLogger
import navigation.Navigation
import nfc.NfcAttemptPredicate
import app.ble.description
import drareza.params.DrarezaParams
import app.permissions.DateFormatter
import app.permissions.PermissionType
import app.permissions.SessionStore
import dialog.AlertDialogFactory
import okhttp3.OkHttpClient
import com.jalletia.parkplace.R.string as MobileAccessStrings

/**
 * Implements NfcAttemptPredicate so that it can be passed into ActivationConfig as the NFC gate.
 * Methods without an activity parameter use config.context, while the scanning and dialog methods
 * use the caller's BaseActivity.
 */
class MobileAccessController(
    private val okHttpClient: OkHttpClient,
    private val config: ServerConfig,
    val sessionStore: SessionStore,
    private val navigation: Navigation
) : NfcAttemptPredicate {

    /**
     * Held in a field, so every initialize() call attaches this same object to the manager instead
     * of a new one.
     */
    private val connectionListener = object : MobileAccessConnectionListener {
        override fun onConnectionEvent(
            evtType: MobileAccessConnectionListener.ConnectionEvtType,
            openingResult: OpeningResult?
        ) {
            logger.debug { "onConnectionClosed() is called for BLE" }

            // A missing result, or a result without a status, counts as a Bluetooth communication
            // failure. For example, a null openingResult ends in a toast with the
            // BLE-communication error text.
            var openingStatus: OpeningStatus? = openingResult?.openingStatus
            if (openingStatus == null)
                openingStatus = OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED
            // The event type matters only for this success log; the failure toast below is shown
            // for BLE and non-BLE events alike.
            if (evtType == MobileAccessConnectionListener.ConnectionEvtType.BLE && OpeningStatus.SUCCESS == openingStatus) {
                //SUCCESSFUL OPENING
                logger.debug { "BLE opened successful. Saving last active date" }
            }

            if (OpeningStatus.SUCCESS != openingStatus) {
                val context = config.context
                logger.trace { openingStatus.description() }

                // Maps each status to a localized string. SUCCESS has an entry, but this block is
                // only entered for non-success statuses.
                val message = when (openingStatus) {
                    OpeningStatus.SUCCESS -> context.getString(AppStrings.mobile_access_card_transmitted)
                    OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED -> context.getString(AppStrings.error_ble_communication_failed)
                    OpeningStatus.TIMED_OUT -> context.getString(AppStrings.error_time_out)
                    OpeningStatus.OUT_OF_RANGE -> context.getString(AppStrings.error_reader_not_in_range)
                    OpeningStatus.BUSY -> context.getString(AppStrings.error_reader_busy)
                    OpeningStatus.MOTION_NOT_SUPPORTED -> context.getString(AppStrings.error_reader_motion_not_supported)
                    OpeningStatus.TAP_NOT_SUPPORTED -> context.getString(AppStrings.error_reader_tap_not_supported)
                    OpeningStatus.REJECTED -> context.getString(AppStrings.mobile_rejected)
                    OpeningStatus.READER_ANTI_PASSBACK -> context.getString(AppStrings.error_reader_anti_passback)
                    OpeningStatus.READER_FAILURE -> context.getString(AppStrings.error_reader_failure)
                    OpeningStatus.OPENING_TYPE_NOT_SUPPORTED -> context.getString(AppStrings.error_opening_type_not_supported)
                }

                // Appends the enum name to the text, so a timeout shows "<time-out text>
                // (TIMED_OUT)".
                Toast.makeText(config.context, "$message (${openingStatus.name})", Toast.LENGTH_SHORT).show()
            }
        }

        // Every opened connection triggers a 1000 ms vibration, whatever the event type.
        override fun onConnectionOpened(evtType: MobileAccessConnectionListener.ConnectionEvtType) {
            connectionLogger.warn(LogConnectionOpened)
            vibrateDevice(this@MobileAccessController)
        }
    }

    /**
     * Reads the vibrator through the controller's config.context.
     */
    private fun vibrateDevice(controller: MobileAccessController) {
        val vib = controller.config.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // VibrationEffect exists from API 26 (O). Older devices use the deprecated millisecond
        // overload with the same 1000 ms length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vib.vibrate(1000)
        }
    }

    /**
     * Passed as attemptNfcPredicate in initialize(). NFC is allowed only while KeyguardManager
     * reports the device as unlocked, so a locked phone gets false.
     */
    override fun attemptNfc(): Boolean {
        val keyguardManager = config.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return if (!keyguardManager.isDeviceLocked) {
            logger.warn { "attemptNfc() is called - allow." }
            true
        } else {
            logger.warn { "attemptNfc() is called - deny" }
            false
        }
    }

    /**
     * Can run more than once: each call rebuilds the config from current session data and replaces
     * it on the manager and on the session singleton.
     */
    fun initialize() {
        val session = sessionStore.userData
        // Only the text "true", in any case, turns this on; any other value gives false. The flag
        // becomes forceActivation.
        val useTwistAndGo = sessionStore.getPlainString("SessionStore.USE_TWIST_AND_GO").toBoolean()
        // Without a session or unit, the id falls back to 0, so the activation URL then points at
        // condo-units/0.
        val condoId = session?.unit?.id ?: 0L

        // Build tap content for notification
        val tapIntent = navigation.intentFor(config.context)
        // The request code is the current time cut to its low 32 bits, which may be negative, so
        // each call gets a fresh code. FLAG_IMMUTABLE is required for PendingIntents on API 31+,
        // and FLAG_UPDATE_CURRENT refreshes the intent if a code repeats.
        val tapContent = PendingIntent.getActivity(
            config.context,
            System.currentTimeMillis().toInt(),
            tapIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationTitle = config.context.getString(CommonStringIdentifiers.app_name)
        val notificationDescription =
            config.context.getString(MobileAccessStrings.mobile_access_notification_desc)
        // The notification is handed to ActivationConfig together with notificationShown = true
        // and has no progress bar.
        val activationTaskNotification =
            DateFormatter.createNotification(
                context = config.context,
                tapContent = tapContent,
                notificationTitle = notificationTitle,
                notificationDescription = notificationDescription,
                useProgressBar = false
            )

        // For example, with condoId 42 and schema version v1 this gives
        // "<baseUrl><pathPrefix>api/condos/v1/condo-units/42/hid-cards/activate" (pathPrefix ends with "/").
        val activateUrl = "${config.baseUrl}${config.pathPrefix}api/condos/" +
                "${config.schemaVersion}/condo-units/$condoId/hid-cards/activate"
        DrarezaParams(
            config.secret,
            config.appName,
            config.appId,
            DateFormatter.format(config.context)
        )
        // The activation URL travels in the field named code and the OkHttp client in credential.
        // This controller serves as the NFC predicate, and forceActivation follows the stored
        // flag.
        val activationConfig = ActivationConfig(
            code = activateUrl,
            credential = okHttpClient,
            nfcEnabled = true,
            deviceId = config.appId,
            context = config.context,
            forceActivation = useTwistAndGo,
            attemptNfcPredicate = this@MobileAccessController,
            notificationShown = true,
            notification = activationTaskNotification
        )

        // The config is stored before getInstance() is called, and the same object is then also
        // given to MobileAccessSession as pendingConfig.
        MobileAccessManager.config = activationConfig
        managerLogger.debug { ">>>>HID activation config set: ${activationConfig.code}" }
        MobileAccessManager.getInstance()
        MobileAccessSession.pendingConfig = activationConfig

        // Creates the session singleton on the first run; later runs only swap its config, so the
        // existing instance is kept.
        val accessSession = MobileAccessSession.instance
        if (accessSession == null) {
            MobileAccessSession.instance = MobileAccessSession(activationConfig)
        } else {
            accessSession.config = activationConfig
        }

        // The listener is attached last, to the instance that getInstance() returns.
        MobileAccessManager.getInstance().connectionListener = connectionListener
    }

    /**
     * Only GPS_PROVIDER is checked. When it is off, the dialog's positive action opens location
     * settings through turnOnLocation, and cancel does nothing. When it is on, the Bluetooth
     * enable prompt is launched directly, without checking the adapter state.
     */
    fun ensureLocationEnabled(
        activity: BaseActivity,
        turnOnLocation: ActivityResultLauncher<Intent>,
        turnOnBluetooth: ActivityResultLauncher<Intent>
    ) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val dialog = AlertDialogFactory.createDialog(
                activity.getString(CommonStringIdentifiers.alert),
                activity.getString(AppStrings.location_required),
                null,
                null,
                activity.getString(AppStrings.location_settings),
                activity.getString(CommonStringIdentifiers.cancel),
                {
                    turnOnLocation.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                {
                },
                false
            )

            dialog.show(activity.supportFragmentManager, "")
        } else {
            // Location already enabled
            requestBluetoothEnable(turnOnBluetooth)
        }
    }

    /**
     * ACTION_REQUEST_ENABLE shows the system prompt, and the user's answer arrives in the callback
     * of the caller's launcher.
     */
    fun requestBluetoothEnable(turnOnBluetooth: ActivityResultLauncher<Intent>) {
        turnOnBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    /**
     * If there is no unit or no keys, scanning stops. If NFC is supported and permitted but off,
     * BLE scanning starts when permissions are granted, otherwise the NFC prompt appears. If NFC
     * is already on, only ensureNfcEnabled runs, which logs that NFC is on. If NFC is unsupported
     * or not permitted, BLE scanning starts when permissions are granted, otherwise an error
     * message is shown.
     */
    fun startScanning(
        activity: BaseActivity,
        turnOnLocation: ActivityResultLauncher<Intent>,
        turnOnBluetooth: ActivityResultLauncher<Intent>,
        turnOnNfc: ActivityResultLauncher<Intent>
    ) {
        // Both flags start true and are cleared by any denied permission: only for the NFC-off
        // branch, only2 for the branch without NFC.
        var only = true
        var only2 = true

        val session = sessionStore.userData
        // loadMobileKeys() runs only when a unit exists, because of short-circuiting. It returns
        // an empty list on any SDK exception, so a failure there also leads to stopping.
        if (session?.unit == null || loadMobileKeys().isEmpty()) {
            // Throws IllegalArgumentException if initialize() has not set
            // MobileAccessManager.config. Unlike in loadMobileKeys, nothing here catches it.
            val managerConfig = requireNotNull(MobileAccessManager.config) {
                "Mobile Access Manager requires configuration"
            }
            // Create or refresh: the first call builds the manager from the config, and later
            // calls only push the current config into the existing instance. The same block comes
            // before every manager call in this class.
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(managerConfig)
                managerLogger.debug(MobileAccessManager.LogSetConfig)
            } else {
                managerLogger.debug(MobileAccessManager.LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = managerConfig
            }
            MobileAccessManager.instance!!.stopScanning()
            return
        }

        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both states are read once here, before scanning starts, so the branches below act on
        // these snapshots.
        val bleCheck = BleSupportHelper.isBleEnabled(activity)
        val locationCheck = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (NfcSupportHelper.supportsNfc(activity) && NfcSupportHelper.hasNfcPermission(activity)) {
            logger.trace { " nfc support ${NfcSupportHelper.supportsNfc(activity)}" }

            if (!NfcSupportHelper.isNfcEnabled(activity)) {
                logger.debug { "NFC is off" }
                // From API 31 (S), the Bluetooth runtime permissions cover scanning; below it,
                // fine location is the permission that must be granted.
                val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PermissionType.Bluetooth.permissions
                else
                    PermissionType.FineLocation.permissions

                for (p in requiredPermissions) {
                    if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        only = false
                    }
                }

                if (only) {
                    logger.warn { ">>>HID--- startScanning - startScanningWithBluetooth- onEnteredForeground" }
                    val managerConfig = requireNotNull(MobileAccessManager.config) {
                        "Mobile Access Manager requires configuration"
                    }
                    if (MobileAccessManager.instance == null) {
                        MobileAccessManager.instance = MobileAccessManager(managerConfig)
                        managerLogger.debug(MobileAccessManager.LogSetConfig)
                    } else {
                        managerLogger.debug(MobileAccessManager.LogRefreshConfig)
                        MobileAccessManager.instance!!.activationConfig = managerConfig
                    }
                    // Scanning starts before any enable prompt, so the prompts below run with
                    // scanning already requested.
                    MobileAccessManager.instance!!.startScanning(activity)
                    // On S and above, only the Bluetooth adapter must be on. Below S, the GPS
                    // provider must also be on, so either being off leads to
                    // ensureLocationEnabled, which asks for Bluetooth once location is on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        logger.debug { "BLE check" }
                        if (!bleCheck) {
                            requestBluetoothEnable(turnOnBluetooth)
                        }
                    } else {
                        logger.debug { "BLE and Location check" }
                        if (!bleCheck || !locationCheck) {
                            ensureLocationEnabled(activity, turnOnLocation, turnOnBluetooth)
                        }
                    }
                } else {
                    // When BLE permissions are missing and NFC is off, the user gets the NFC
                    // settings prompt rather than a permission request.
                    ensureNfcEnabled(activity, turnOnNfc)
                }
            } else {
                // NFC is already on here, so ensureNfcEnabled only writes its "NFC is on" log.
                ensureNfcEnabled(activity, turnOnNfc)
            }
        } else {
            // Without usable NFC, BLE is the only path, and permissions are checked in the same
            // way as above.
            val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PermissionType.Bluetooth.permissions
            else
                PermissionType.FineLocation.permissions

            for (p in requiredPermissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    only2 = false
                }
            }

            if (only2) {
                logger.warn { ">>>HID--- startScanning - startScanningWithBluetooth- onEnteredForeground" }
                val managerConfig = requireNotNull(MobileAccessManager.config) {
                    "Mobile Access Manager requires configuration"
                }
                if (MobileAccessManager.instance == null) {
                    MobileAccessManager.instance = MobileAccessManager(managerConfig)
                    managerLogger.debug(MobileAccessManager.LogSetConfig)
                } else {
                    managerLogger.debug(MobileAccessManager.LogRefreshConfig)
                    MobileAccessManager.instance!!.activationConfig = managerConfig
                }
                MobileAccessManager.instance!!.startScanning(activity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!bleCheck) {
                        requestBluetoothEnable(turnOnBluetooth)
                    }
                } else {
                    if (!bleCheck || !locationCheck) {
                        ensureLocationEnabled(activity, turnOnLocation, turnOnBluetooth)
                    }
                }
            } else {
                // Denied permissions end in an error message naming the permission set that
                // applies at this API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.showErrorMessage(errorMessage = activity.getString(AppStrings.bluetooth_permission_denied))
                } else {
                    activity.showErrorMessage(errorMessage = activity.getString(AppStrings.location_permission_denied))
                }
            }
        }
    }

    /**
     * Both the support check and the permission check must pass; otherwise only a log line is
     * written.
     */
    fun ensureNfcEnabled(activity: BaseActivity, turnOnNfc: ActivityResultLauncher<Intent>) {
        if (NfcSupportHelper.supportsNfc(activity) && NfcSupportHelper.hasNfcPermission(activity)) {
            logger.trace { "NFC is supported and permitted" }

            if (!NfcSupportHelper.isNfcEnabled(activity)) {
                logger.debug { "NFC is off: asking to turn it on" }
                // The positive button opens NFC settings through turnOnNfc, and the cancel action
                // is empty.
                AlertDialogFactory.createDialog(
                    activity.getString(CommonStringIdentifiers.alert),
                    activity.getString(AppStrings.nfc_required),
                    null,
                    null,
                    activity.getString(AppStrings.nfc_settings),
                    activity.getString(CommonStringIdentifiers.cancel),
                    {
                        turnOnNfc.launch(Intent(Settings.ACTION_NFC_SETTINGS))
                    },
                    {
                    },
                    false
                ).apply {
                    show(activity.supportFragmentManager, "")
                }
            } else {
                logger.debug { "NFC is on" }
            }
        } else {
            logger.debug { "NFC is not supported or not permitted" }
        }
    }

    /**
     * Returns a new list copied from the SDK endpoint. A null list, an empty list and any
     * exception, including a missing config, all give an empty result, so callers cannot tell
     * these cases apart.
     */
    fun loadMobileKeys(): List<OrigoMobileKey> {
        logger.debug { ">>>>HID .loadMobileKeysIgnoringException()" }
        val mobileKeys = ArrayList<OrigoMobileKey>()
        try {
            val managerConfig = requireNotNull(MobileAccessManager.config) {
                "Mobile Access Manager requires configuration"
            }
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(managerConfig)
                managerLogger.debug(MobileAccessManager.LogSetConfig)
            } else {
                managerLogger.debug(MobileAccessManager.LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = managerConfig
            }
            val endpoint = MobileAccessManager.instance!!.endpoint
            val keys = endpoint.listMobileKeys()
            if (keys == null || keys.isEmpty()) {
                logger.debug { ">>>>HID Keys are not in SDK yet" }
            } else {
                logger.debug { ">>>>HID Keys are in SDK now" }
                mobileKeys.addAll(keys)
            }
        } catch (ex: Exception) {
            logger.error(ex) { ">>>>HID Mobile key exception when calling get mobile keys" }
        }

        return mobileKeys
    }
}
