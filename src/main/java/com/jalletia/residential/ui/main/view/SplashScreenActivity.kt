/*
 * Ends the splash screen by moving the installation id into secure storage, resetting a renewal
 * flag and opening MainActivity. If no secure id exists yet, a non-empty id from shared
 * preferences is copied over. In both branches clearInstallationId runs afterwards.
 */
package com.jalletia.residential.ui.main.view

import dagger.hilt.android.AndroidEntryPoint
import app.permissions.AppLogger
import app.permissions.InstallationIdLog

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {

    override fun finishSplashScreen() {
        val secureInstallationId =
            sessionStore.getSecureString("SessionStore.INSTALLATION_ID")
        if (secureInstallationId.isNullOrEmpty()) {
            // Copies an installation id kept in shared preferences when none is stored yet.
            val preferences = sessionStore.getPreferences(this)
            var installationId = ""
            val storedInstallationId =
                preferences?.getString(sessionStore.installationIdKey, "")
            // A missing or empty stored id leaves installationId empty, so nothing is written to
            // secure storage.
            if (!storedInstallationId.isNullOrEmpty()) {
                AppLogger.LOGGER.debug(InstallationIdLog(storedInstallationId))
                installationId = storedInstallationId
            }
            if (installationId.isNotEmpty()) {
                sessionStore.putSecureString("SessionStore.INSTALLATION_ID", installationId)
            }
            sessionStore.clearInstallationId(this)
        } else {
            sessionStore.clearInstallationId(this)
        }

        // Written as the string "false" on every launch, before MainActivity starts.
        sessionStore.putPlainString("SessionStore.IS_DRAREZA_RENEWED", "false")

        startActivity(MainActivity.createIntent(applicationContext))
        // Zero animation ids turn off the transition, and finish removes the splash from the back
        // stack.
        overridePendingTransition(0, 0)
        finish()
    }
}
