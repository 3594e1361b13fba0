/*
 * Wraps a mobile-keys library so the app can open doors through Bluetooth readers and NFC card
 * emulation, and reports the results through a listener and local broadcasts. The companion
 * getInstance builds one shared instance from the configuration. Its constructor builds the reader
 * controllers, the scan settings and the library context, initializes the library once, and starts
 * the startup transaction. That transaction's completion callback may schedule one endpoint
 * update, whose own completion then sends the update-completed broadcast. startScanning and
 * startHce register receivers that send reader and HCE session events back into the listener
 * methods here, which throttle open notifications with a 2000 ms window and store the last access
 * time and type.
 */
package mobileaccess

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.Toast
import app.keys.MobileKeysContext
import app.keys.MobileKeysManager
import app.keys.MobileKeysService
import app.opening.BaseOpeningController
import app.opening.OpeningController
import app.opening.ScanConfigHolder
import app.opening.TapOpeningHandler
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.mobileaccess.ActivationConfig
import app.permissions.SessionStore
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener
import com.jalletia.mobileaccess.MobileAccessConnectionListener
import com.hid.origo.api.OrigoMobileKeysException
import com.hid.origo.api.OrigoMobileKeysProgressCallback
import com.hid.origo.api.OrigoMobileKeysProgressEvent
import com.hid.origo.api.ble.OrigoScanMode
import java.util.Calendar
import java.util.Date
import nfc.NfcParameters

/**
 * Mobile Access Manager
 */
class MobileAccessManager(config: ActivationConfig) :
    HceConnectionListener,
    ReaderConnectionListener,
    OrigoMobileKeysProgressCallback {

    /**
     * Minimum gap in milliseconds between reported connection openings, compared against
     * Date().time differences in notifyConnectionOpened.
     */
    private val accessWindow = 2000
    /**
     * Set just before the startup transaction; handleMobileKeysTransactionCompleted clears it when
     * it schedules the single follow-up endpoint update, so a later completion takes the broadcast
     * branch instead.
     */
    private var updatePending: Boolean = false
    /**
     * Replaced by getInstance on each later call, but the readers, scan settings and library
     * context built in init keep the values of the first configuration.
     */
    var activationConfig: ActivationConfig
    /**
     * Assigned inside init's try block and read by nearly every method, so an instance whose init
     * threw is never handed out.
     */
    private lateinit var mobileKeysFactory: MobileKeysManager

    /**
     * Optional receiver of opened and connection-event callbacks; when null, only the broadcasts
     * and session store writes happen.
     */
    var connectionListener: MobileAccessConnectionListener? = null
    /**
     * Kept between calls so startScanning can unregister the previous receiver before registering
     * a new one; hceCallback below plays the same role for startHce.
     */
    private var readerCallback: ReaderConnectionCallback? = null
    private var hceCallback: HceConnectionCallback? = null

    /** Last time we open up a connection */
    private var lastAccessTime: Long = 0

    /** Readers */
    private val readers: Array<BaseOpeningController>

    init {
        activationConfig = config

        MobileAccessLogHolder.logger.debug { ">>>>>HID .init()" }

        // May be null: it is passed as is to the controllers and only forced non-null with !! for
        // the application context below.
        val ctx = activationConfig.contextRef.get()

        // forceActivation adds OpeningController next to the tap handler, so the scan
        // configuration gets two controllers instead of one.
        readers =
            if (activationConfig.forceActivation) {
                arrayOf(
                    TapOpeningHandler(ctx),
                    OpeningController(ctx)
                )
            } else {
                arrayOf(
                    TapOpeningHandler(ctx)
                )
            }

        /* Initialize instance */
        var applicationContext = ctx!!
        applicationContext = applicationContext.applicationContext


        // Locks on this instance, which is the same monitor that the @Synchronized startScanning
        // and startHce use.
        synchronized(this) {
            MobileAccessLogHolder.logger.debug { LOG_MOBILE_KEYS_INIT }
            try {
                val scanConfigBuilder = ScanConfigHolder.ScanConfigBuilder(
                    readers,
                    2
                )
                scanConfigBuilder.setScanMode(OrigoScanMode.OPTIMIZE_PERFORMANCE)
                scanConfigBuilder.allowBackgroundScanning()
                val scanConfig = scanConfigBuilder.build()

                val manager: PackageManager = applicationContext.packageManager

                // getPackageInfo throws NameNotFoundException when the lookup fails, and the catch
                // below rewraps it as a RuntimeException.
                val info: PackageInfo = manager.getPackageInfo(applicationContext.packageName, 0)

                var versionCode: Long = 0
                // API 28 and later read the long version code; older releases widen the deprecated
                // int field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = info.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    versionCode = info.versionCode.toLong()
                }

                // Example: deviceId "dev1", versionName "1.2" and version code 34 give "dev1-1.2
                // (34)". The device id also serves as the application id below.
                val description = "${activationConfig.deviceId}-${info.versionName} ($versionCode)"

                /* Setup NFC parameters */
                val nfcBuilder = NfcParameters.Builder()
                // The NFC parameters turn NFC off and pass on the configured predicate that
                // decides whether to attempt NFC.
                nfcBuilder.withNfcEnabled(false)
                nfcBuilder.withAttemptNfcPredicate(activationConfig.attemptNfcPredicate)

                val contextBuilder = MobileKeysContext.MobileKeysContextBuilder()
                contextBuilder.withApplicationId(activationConfig.deviceId)
                contextBuilder.withApplicationDescription(description)
                contextBuilder.withNfcParameters(nfcBuilder.build())
                val mobileKeysContext = contextBuilder.build()

                // The library's getInstance result is forced non-null, so a null there throws
                // NullPointerException out of this constructor.
                mobileKeysFactory = MobileKeysManager.getInstance()!!

                // Initialization runs only when the shared library manager is not yet initialized,
                // so a second MobileAccessManager reuses the first one's context and scan
                // settings.
                if (!mobileKeysFactory.isInitialized) {
                    mobileKeysFactory.initialize(
                        applicationContext,
                        mobileKeysContext,
                        scanConfig, activationConfig.deviceId
                    )
                }

                // Checked again after initialize: if the manager is still not initialized, the
                // constructor throws. getInstance then leaves instance null, so the next call
                // tries again.
                if (!mobileKeysFactory.isInitialized) {
                    Toast.makeText(applicationContext, "Mobile key error", Toast.LENGTH_LONG)
                        .show()

                    throw IllegalStateException()
                }
                // Must be set before applicationStartup, because that transaction's completion
                // callback reads it to decide whether to schedule an endpoint update.
                updatePending = true
                // Registers this object as the progress callback, so the startup result arrives in
                // the handleMobileKeysTransaction methods below.
                mobileKeysFactory.mobileKeysImpl.applicationStartup(this)
            } catch (e: PackageManager.NameNotFoundException) {
                // NameNotFoundException is the only exception caught here; the
                // IllegalStateException above passes through unchanged.
                throw RuntimeException("Could not get package name: $e")
            }
        }
    }

    /**
     * Log progress.
     */
    override fun handleMobileKeysTransactionProgress(event: OrigoMobileKeysProgressEvent) {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ handleMobileKeysTransactionProgress ++++++" + event }
    }


    /**
     * Log when failed to update endpoint
     */
    override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException) {

        MobileAccessLogHolder.logger.error(exception) { ">>>>>HID +++++ handleMobileKeysTransactionFailed ++++++" }
        MobileAccessLogHolder.logger.debug { ">>>>>HID errorCode=" + exception.errorCode + " causeMessage=" + exception.causeMessage }

        // Uses the same action as the success path in handleMobileKeysTransactionCompleted;
        // resultCode 0 here and 200 there tell receivers which outcome occurred.
        val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        intent.putExtra("resultCode", 0)
        intent.putExtra("message", exception.causeMessage ?: "Unknown error!")
        sendLocalBroadcast(intent)
    }


    /**
     * Notify that a BLE or HCE connection was opened.
     */
    private fun notifyConnectionOpened(type: MobileAccessConnectionListener.ConnectionEvtType) {

        MobileAccessLogHolder.logger.debug { ">>>>>HID  Connection Open " }

        // Reports only when more than accessWindow ms have passed since the previous opening.
        // Example: a last opening at 9000 and this one at 10500 give 1500, which is not over 2000,
        // so nothing is sent. lastAccessTime starts at 0, so the first opening always reports.
        if (Date().time - lastAccessTime > accessWindow) {
            connectionListener?.onConnectionOpened(type)

            val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED")
            intent.putExtra(
                "evtType",
                if (type == MobileAccessConnectionListener.ConnectionEvtType.BLE)
                    "BLE"
                else
                    "HCE"
            )
            // resultCode 100 marks a connection-opened broadcast, distinct from the 0 and 200 sent
            // with the update action.
            intent.putExtra("resultCode", 100)

            // Stores the access time as a decimal millisecond string. The context is forced
            // non-null here, unlike in sendLocalBroadcast, which handles a null context.
            SessionStore(activationConfig.contextRef.get()!!).putPlainString(
                "SessionStore.ACCESS_TIME",
                Calendar.getInstance().timeInMillis.toString()
            )

            SessionStore(activationConfig.contextRef.get()!!).putPlainString(
                "SessionStore.ACCESS_TYPE",
                if (type == MobileAccessConnectionListener.ConnectionEvtType.BLE) "BLE" else "HCE"
            )
            sendLocalBroadcast(intent)
        }

        // Updated on every opening, reported or not, so a run of openings each under 2000 ms apart
        // keeps suppressing reports. Example: openings at 10000, 11500 and 13000 report only the
        // first.
        lastAccessTime = Date().time
    }

    /**
     * Sends the intent to the matching local receivers.
     */
    private fun sendLocalBroadcast(intent: Intent) {
        val context = activationConfig.contextRef.get()

        // When the context reference yields null, the intent is dropped and only a log line is
        // written.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } else
            MobileAccessLogHolder.logger.debug { "Context is null." }
        return
    }

    /**
     * Start scanning.
     */
    @Synchronized
    @Throws(OrigoMobileKeysException::class)
    fun startScanning(context: Context) {

        // Returns early while a scan is running, so repeated calls don't re-register receivers or
        // restart the scan.
        if (mobileKeysFactory.readerConnection.isScanning) {
            MobileAccessLogHolder.logger.debug { ">>>>>HID===== currently scanning  ======" }
            return
        }

        MobileAccessLogHolder.logger.debug { ">>>>>HID .startScanning() - init done? " + mobileKeysFactory.isInitialized }

        // Missing initialization and incomplete endpoint setup are not errors: both only log and
        // return without scanning.
        if (mobileKeysFactory.isInitialized) {
            val applicationContext = context.applicationContext

            val endPoint = mobileKeysFactory.mobileKeysImpl!!
            if (endPoint.isEndpointSetupComplete) {
                MobileAccessLogHolder.logger.debug { ">>>>>HID===== trigger start scanning  ======" }

                // API 31 and later need the three Bluetooth runtime permissions, while earlier
                // releases need fine location. The loop throws on the first permission not
                // granted, before any receiver is registered.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    listOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                } else {
                    listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                for (perm in permissions) {
                    if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                        throw RuntimeException("Permission not granted: $perm")
                    }
                }

                // Drops the receiver from a previous call so that only one callback sends reader
                // events into this manager.
                if (readerCallback != null) {
                    readerCallback!!.unregisterReceiver()
                }

                readerCallback = ReaderConnectionCallback(applicationContext)
                // From here on, reader opened, closed and failed events arrive in the
                // onReaderConnection methods below.
                readerCallback!!.registerReceiver(this)

                // Foreground scanning needs the configured notification
                val pendingNotification =
                    if (activationConfig.notificationShown)
                        activationConfig.notification
                    else null

                // Foreground scanning is used only when notificationShown is true and a
                // notification is configured; otherwise the plain scan starts.
                if (pendingNotification != null) {
                    MobileAccessLogHolder.logger.warn { ">>>>>HID ===== bluetooth foreground  ======" }
                    mobileKeysFactory.readerConnection?.let {
                        it.connection.startForegroundScanning(pendingNotification)
                    }
                } else {
                    MobileAccessLogHolder.logger.warn { ">>>>>HID ===== bluetooth foreground - no ======" }
                    mobileKeysFactory.readerConnection?.startScanning()
                }

                MobileAccessLogHolder.logger.warn { ">>>>>HID ===== done started scanning  ======" }
            } else {
                MobileAccessLogHolder.logger.debug { ">>>>>HID Endpoint is not setup. Do nothing" }
            }
        } else {
            MobileAccessLogHolder.logger.debug { ">>>>>HID Mobile Keys is not yet initialized. Hold off for a while" }
        }
    }

    /**
     * Initialize HCE
     */
    @Synchronized
    @Throws(OrigoMobileKeysException::class)
    fun startHce(context: Context) {

        // Reads the same scanning flag as startScanning, so HCE is not enabled while a Bluetooth
        // scan is running.
        if (mobileKeysFactory.readerConnection.isScanning) {
            MobileAccessLogHolder.logger.debug { ">>>>>HID===== currently scanning  ======" }
            return
        }

        MobileAccessLogHolder.logger.debug { ">>>>>HID .startScanning() - init done? " + mobileKeysFactory.isInitialized }

        if (mobileKeysFactory.isInitialized) {
            val applicationContext = context.applicationContext

            val endPoint = mobileKeysFactory.mobileKeysImpl!!
            if (endPoint.isEndpointSetupComplete) {
                MobileAccessLogHolder.logger.debug { ">>>>>HID===== trigger start scanning  ======" }

                /* Enable HCE */
                mobileKeysFactory.readerConnection?.let {
                    // Enables card emulation on the library connection before registering the
                    // receiver that delivers session events to the onHceSession methods.
                    it.connection.enableHce()
                }

                // Same replace-before-register step as in startScanning.
                if (hceCallback != null) {
                    hceCallback!!.unregisterReceiver()
                }

                hceCallback = HceConnectionCallback(applicationContext)

                hceCallback!!.registerReceiver(this)

                MobileAccessLogHolder.logger.warn { ">>>>>HID ===== done started scanning  ======" }
            } else {
                MobileAccessLogHolder.logger.debug { ">>>>>HID Endpoint is not setup. Do nothing" }
            }
        } else {
            MobileAccessLogHolder.logger.debug { ">>>>>HID Mobile Keys is not yet initialized. Hold off for a while" }
        }
    }

    /**
     * Stops the library scan and unregisters the reader receiver. The readerCallback reference
     * stays set until the next startScanning replaces it.
     */
    fun stopScanning() {
        MobileAccessLogHolder.logger.debug { ">>>>>HID .stopScanning()" }

        mobileKeysFactory.readerConnection?.stopScanning()

        if (this.readerCallback != null) {
            this.readerCallback!!.unregisterReceiver()
        }
    }

    override fun handleMobileKeysTransactionCompleted() {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ handleMobileKeysTransactionCompleted ++++++" }

        MobileAccessLogHolder.logger.debug { ">>>>>HID .handleMobileKeysTransactionCompleted() pendingUpdateEndPoint? $updatePending" }

        // Runs after the startup transaction and after each endpoint update. With nfcEnabled set
        // in the companion config and an update pending, the first completion schedules one
        // update. That update reports back here with updatePending false and so reaches the 200
        // broadcast.
        if (config?.nfcEnabled == true && updatePending) {
            updatePending = false

            val endPoint = mobileKeysFactory.mobileKeysImpl!!
            if (endPoint.isEndpointSetupComplete) {
                MobileAccessLogHolder.logger.debug { ">>>>>HID  .handleMobileKeysTransactionCompleted() calling endpoint update since we have endpoint setup completed" }
                // Posted to the main looper after 100 ms instead of being called inside this
                // callback. Passing this makes the update's completion come back to this method.
                Handler(Looper.getMainLooper()).postDelayed({
                    this.updateEndPoint(this)
                }, 100)

            } else {
                // In this case the pending flag is already cleared and no broadcast is sent.
                MobileAccessLogHolder.logger.debug { ">>>>>HID .handleMobileKeysTransactionCompleted() endpoint does not exist!" }
            }
        } else {
            MobileAccessLogHolder.logger.debug { ">>>>>HID .handleMobileKeysTransactionCompleted() not calling since it is not configured to call after startup or not pending. sending update completed broadcast" }
            val intent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
            // 200 marks a completed update, as against 0 from handleMobileKeysTransactionFailed.
            intent.putExtra("resultCode", 200)
            sendLocalBroadcast(intent)
        }
    }

    /**
     * Update endpoints
     */
    fun updateEndPoint(callback: OrigoMobileKeysProgressCallback?) {
        MobileAccessLogHolder.logger.debug { ">>>>>HID .updateEndPoint()" }

        val endPoint = mobileKeysFactory.mobileKeysImpl
        // A null callback falls back to this manager, so completion and failure return to the
        // handlers above. When the library has no endpoint object, the call is skipped.
        endPoint?.endpointUpdate(callback ?: this)
    }

    override fun onHceSessionClosed(errorCode: Int) {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ onHceSessionClosed ++++++$errorCode" }
    }

    override fun onHceSessionInfo(type: ReaderConnectionInfoType) {
        MobileAccessLogHolder.logger.debug { "+++++ onHceSessionInfo ++++++$type" }
    }

    override fun onHceSessionOpened() {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ onHceSessionOpened ++++++" }
        // HCE openings share the same 2000 ms throttle and lastAccessTime as Bluetooth openings.
        notifyConnectionOpened(MobileAccessConnectionListener.ConnectionEvtType.HCE)
    }


    override fun onReaderConnectionClosed(reader: Reader, result: OpeningResult?) {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ onReaderConnectionClosed ++++++" }

        MobileAccessLogHolder.logger.debug { ">>>>>HID ++ Reader Connection ++" + result?.openingStatus?.name }

        // Closures without an opening status are logged but not passed on to the listener.
        if (result?.openingStatus == null) return

        connectionListener?.onConnectionEvent(
            MobileAccessConnectionListener.ConnectionEvtType.BLE,
            result
        )
    }

    override fun onReaderConnectionFailed(
        reader: Reader,
        openingType: OpeningType,
        openingStatus: OpeningStatus
    ) {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ onReaderConnectionFailed ++++++" + openingStatus }

        // Failures are wrapped into an OpeningResult that carries only the status, so the listener
        // gets one event shape for both closed and failed connections.
        connectionListener?.onConnectionEvent(
            MobileAccessConnectionListener.ConnectionEvtType.BLE,
            OpeningResult(openingStatus, null)
        )
    }

    override fun onReaderConnectionOpened(reader: Reader, openingType: OpeningType) {
        MobileAccessLogHolder.logger.debug { ">>>>>HID +++++ onReaderConnectionOpened ++++++" }

        // Only openings go through the throttle; closed and failed events reach the listener every
        // time.
        notifyConnectionOpened(MobileAccessConnectionListener.ConnectionEvtType.BLE)
    }


    /**
     * Holds the shared instance and the configuration that must be set before getInstance is
     * called.
     */
    companion object {

        /** Instance of mobile access manager */
        @JvmField
        var instance: MobileAccessManager? = null

        /** Current configuration */
        var config: ActivationConfig? = null

        /** instance */
        fun getInstance(): MobileAccessManager {

            if (config == null) {
                throw IllegalArgumentException("Mobile Access Manager requires configuration")
            }

            // The first call constructs the manager, which initializes the library. Later calls
            // only swap in the current config, without rebuilding readers or reinitializing.
            if (instance == null) {
                instance = MobileAccessManager(config!!)

                MobileAccessLogHolder.logger.debug(LogSetConfig)
            } else {
                MobileAccessLogHolder.logger.debug(LogRefreshConfig)
                instance!!.activationConfig = config!!
            }

            return instance!!
        }

        /** Log texts of the create-or-refresh step of the shared instance. */
        val LogSetConfig: () -> Any? = { ">>>>>HID ==== set config" }
        /**
         * Both lambdas are passed as lazy messages to logger.debug in getInstance.
         */
        val LogRefreshConfig: () -> Any? = { ">>>>>HID ==== refresh config" }
    }

    /** Whether this phone can open doors by Bluetooth and by NFC card emulation. */
    fun checkDeviceEligibility(context: Context) = DeviceEligibility(
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE),
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)
    )

    /**
     * Plain holder of the two feature flags returned by checkDeviceEligibility; it is not a data
     * class, so it has no generated equals or copy.
     */
    class DeviceEligibility(val bleSupported: Boolean, val nfcSupported: Boolean)

    /**
     * Forced non-null, so reading it throws NullPointerException when the library has no endpoint
     * object yet.
     */
    val endpoint: MobileKeysService
        get() {
            return mobileKeysFactory.mobileKeysImpl!!
        }
}
