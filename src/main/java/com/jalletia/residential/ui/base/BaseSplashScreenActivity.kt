package com.jalletia.residential.ui.base

import android.os.Bundle
import app.permissions.SessionStore
import config.AppBuildConfig
import javax.inject.Inject

/**
 * The launcher's base: once injected, it hands over to the app's own start-up in
 * finishSplashScreen().
 */
abstract class BaseSplashScreenActivity : Hilt_BaseSplashScreenActivity() {

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var buildConfig: AppBuildConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishSplashScreen()
    }

    abstract fun finishSplashScreen()
}
