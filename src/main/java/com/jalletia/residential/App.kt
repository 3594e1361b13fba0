/*
 * Seeds two session-store defaults before mobile access is initialised, then drives the shared
 * MobileAccessManager singleton from process lifecycle events. BaseApp.onCreate registers the app
 * with ProcessLifecycleOwner and calls initMobileAccess, so ON_STOP and ON_START reach the
 * overrides here. Going to the background stops scanning. Coming to the foreground with a unit
 * starts HCE, plus scanning if permissions allow, when mobile keys exist, and otherwise stops
 * scanning; it then updates the endpoint. Each step first gets or creates
 * MobileAccessManager.instance from the static config, which must already be set.
 */
package com.jalletia.residential

import app.config.MobileAccessController
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.hid.origo.api.OrigoMobileKeysException
import app.permissions.PermissionType
import dagger.hilt.android.HiltAndroidApp
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import app.mobileaccess.ActivationLoggerHolder
import mobileaccess.MobileAccessLogHolder
import mobileaccess.MobileAccessManager
import mobileaccess.MobileAccessManager.Companion.LogRefreshConfig
import mobileaccess.MobileAccessManager.Companion.LogSetConfig

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Hilt's generated base injects this at the start of onCreate, before BaseApp.onCreate calls
     * initMobileAccess, so it is set when read there.
     */
    @Inject
    lateinit var accessManager: MobileAccessController

    /** Sets up the Mobile Access SDK among other things */
    override fun initMobileAccess() {
        // Record the install date on the first launch only
        val installedDate = accessManager.sessionStore.getString("SessionStore.APP_INSTALLED_DATE")
        // The date is written only while the stored value is null or empty. If formatting throws,
        // an empty string is stored, so the next launch tries again.
        if (installedDate.isNullOrEmpty()) {
            val time = Date().time
            val formattedDate = try {
                // Produces day, short month name, four-digit year and 12-hour time with an AM/PM
                // marker in the default locale.
                SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date(time))
            } catch (e: Exception) {
                ""
            }
            accessManager.sessionStore.putString("SessionStore.APP_INSTALLED_DATE", formattedDate)
        }
        val useTwistAndGo = accessManager.sessionStore.getString("SessionStore.USE_TWIST_AND_GO")
        // Writes "true" only when the value is missing or blank, so a stored "false" survives
        // later launches.
        if (useTwistAndGo.isNullOrBlank()) {
            accessManager.sessionStore.putString("SessionStore.USE_TWIST_AND_GO", "true")
        }
        accessManager.initialize()
    }

    /**
     * Called when the application goes into the background i.e user is
     * doing something else in the phone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onEnteredBackground() {
        super.onEnteredBackground()
        // Every branch here repeats this step. requireNotNull throws IllegalArgumentException if
        // the static config is unset; otherwise an existing instance gets its activationConfig
        // refreshed, or a new instance is built from the config.
        val activationConfig = requireNotNull(MobileAccessManager.config) {
            "Mobile Access Manager requires configuration"
        }
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(activationConfig)
            ActivationLoggerHolder.logger.debug(LogSetConfig)
        } else {
            ActivationLoggerHolder.logger.debug(LogRefreshConfig)
            MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
        }
        MobileAccessManager.instance!!.stopScanning()
        MobileAccessLogHolder.logger.debug { "STOP" }
    }

    /**
     * Called when the application enters the foreground i.e the user
     * is within the app.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Throws(OrigoMobileKeysException::class)
    override fun onEnteredForeground() {
        super.onEnteredForeground()
        // Users without a unit skip all mobile-access work, and only the START log runs.
        if (accessManager.sessionStore.getUser()?.unit != null) {
            if (accessManager.loadMobileKeys().isNotEmpty()) {
                val hceConfig = requireNotNull(MobileAccessManager.config) {
                    "Mobile Access Manager requires configuration"
                }
                if (MobileAccessManager.instance == null) {
                    MobileAccessManager.instance = MobileAccessManager(hceConfig)
                    ActivationLoggerHolder.logger.debug(LogSetConfig)
                } else {
                    ActivationLoggerHolder.logger.debug(LogRefreshConfig)
                    MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
                }
                MobileAccessManager.instance!!.startHce(this)
                val permissions: Array<String>
                // Android 12 (API 31) and later check the Bluetooth permission set, while earlier
                // versions check the fine-location set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions = PermissionType.Bluetooth.permissions
                } else {
                    permissions = PermissionType.FineLocation.permissions
                }
                // hasPermissions stays true only if every permission in the set is granted, and a
                // single denial keeps scanning from starting.
                var hasPermissions = true
                for (perm in permissions) {
                    if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                        hasPermissions = false
                    }
                }
                if (hasPermissions) {
                    MobileAccessLogHolder.logger.warn { "PERMISSIONS_MISSING" }
                    val scanConfig = requireNotNull(MobileAccessManager.config) {
                        "Mobile Access Manager requires configuration"
                    }
                    if (MobileAccessManager.instance == null) {
                        MobileAccessManager.instance = MobileAccessManager(scanConfig)
                        ActivationLoggerHolder.logger.debug(LogSetConfig)
                    } else {
                        ActivationLoggerHolder.logger.debug(LogRefreshConfig)
                        MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
                    }
                    MobileAccessManager.instance!!.startScanning(this)
                }
            } else {
                val stopConfig = requireNotNull(MobileAccessManager.config) {
                    "Mobile Access Manager requires configuration"
                }
                if (MobileAccessManager.instance == null) {
                    MobileAccessManager.instance = MobileAccessManager(stopConfig)
                    ActivationLoggerHolder.logger.debug(LogSetConfig)
                } else {
                    ActivationLoggerHolder.logger.debug(LogRefreshConfig)
                    MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
                }
                MobileAccessManager.instance!!.stopScanning()
            }
            val endpointConfig = requireNotNull(MobileAccessManager.config) {
                "Mobile Access Manager requires configuration"
            }
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(endpointConfig)
                ActivationLoggerHolder.logger.debug(LogSetConfig)
            } else {
                ActivationLoggerHolder.logger.debug(LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
            }
            // Runs for every user with a unit, with or without keys, after scanning has been
            // started or stopped.
            MobileAccessManager.instance!!.updateEndPoint(null)
        }
        MobileAccessLogHolder.logger.debug { "START" }
    }
}
