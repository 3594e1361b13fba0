/*
 * Hosts the main screen with a bottom navigation bar, keeping its wallet tab disabled and greyed.
 * In onCreate it registers every activity-result launcher and requests notification permission on
 * Android 13 and later. It then passes the service, Bluetooth and location launchers to the
 * injected access controller to start scanning. onNewIntent stores the newer intent and disables
 * the wallet tab again when an existing instance receives an intent.
 */
package com.jalletia.residential.ui.main.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalletia.parkplace.R
import app.config.MobileAccessController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.permissions.LoggingResultCallback
import app.permissions.LoggingResultCallbackAlt
import app.permissions.PermissionHelper
import app.permissions.PermissionResultCallback
import app.permissions.PermissionType

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Holds the notification permission launcher; it is set in onCreate.
     */
    private var requestPermissionResult: ActivityResultLauncher<Array<String>>? = null

    @Inject
    lateinit var accessManager: MobileAccessController

    /**
     * Destination ids handed to the base class for the bottom navigation bar.
     */
    override fun setBottomNavBarId(): Set<Int> = setOf(
        R.id.dest_dashboard,
        R.id.dest_community,
        R.id.dest_controls,
        R.id.dest_lifestyle,
        R.id.dest_wallet,
        R.id.dest_login
    )

    companion object {
        /**
         * Create intent
         *
         * @param context calling context
         * @return intent
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
            // callers return to it instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

    }


    private fun disableWallet() {
        val botNav: BottomNavigationView = findViewById(R
            .id.bottom_nav_view)
        // isEnabled stops the item being selected; the span below separately greys its title.
        var targetItem: MenuItem? = botNav.getMenu().findItem(R.id.nav_wallet)
        targetItem?.isEnabled = false
        var spanString = SpannableString(targetItem?.getTitle())
        // The colour span covers the whole title, from 0 to its length, with no span flags.
        spanString.setSpan(
            ForegroundColorSpan(getColor(R.color.tab_bar_text_disabled)),
            0,
            spanString.length,
            0
        )
        targetItem?.setTitle(spanString)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.debug { "MainActivity >>> New Intent" }
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        // Called here as well as in onCreate so the tab stays disabled whichever path delivers the
        // intent.
        disableWallet()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableWallet()

        // Check for permissions
        PermissionType.Notification2.apply {
            // Launchers must be registered before the activity is started, which is why all of
            // them are created in onCreate.
            requestPermissionResult = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultCallback(null, this@MainActivity, null, true)
            )
            // Notification permission is only requested at runtime from API 33 (TIRAMISU); on
            // earlier versions the launcher is registered but never launched.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionResult?.launch(permissions)
            }
        }

        // Register the result launchers needed by the access manager and start scanning
        PermissionHelper.apply {
            // Registered here for the same lifecycle reason, then passed to the access controller,
            // which launches them itself.
            val serviceIntentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                LoggingResultCallback(null, {}, 0)
            )

            // Passed to the Bluetooth launcher's callback; it shows error_ble_turned_off as an
            // error message.
            val startScanCanceled = {
                val message = getString(R.string.error_ble_turned_off)
                showErrorMessage(errorMessage = message)
            }

            val bluetoothTurnOnLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                LoggingResultCallbackAlt(null, startScanCanceled, 0)
            )

            val locationTurnOnLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                LoggingResultCallback(null, {}, 1)
            )

            // Scanning starts only after all three launchers exist, since the controller receives
            // them as arguments.
            accessManager.startScanning(
                this@MainActivity,
                serviceIntentLauncher,
                bluetoothTurnOnLauncher,
                locationTurnOnLauncher
            )
        }
    }
}
