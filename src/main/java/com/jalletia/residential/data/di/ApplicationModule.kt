/*
 * Supplies app-wide singletons for the feature areas. These are Retrofit service interfaces
 * created from the Retrofit instances of BaseApplicationModule, small config objects, a Firebase
 * database handle, and two managers that take an OkHttp client and the session store directly.
 * Most services go through the RetrofitDefault instance, while the smart-controls service and
 * device manager use the Doubled client, whose connect timeout is longer. Every provider here is
 * @Singleton in SingletonComponent, so Hilt calls each at most once per application component and
 * gives the same object to every consumer.
 */
package com.jalletia.residential.data.di

import app.config.MobileAccessController
import app.config.ServerConfig
import app.api.CondoApi as AccessApiService
import android.content.Context
import api.FeedbackApiService
import api.DocumentRepository as HandbookApiService
import app.defaults.Constants
import api.BookingApi as BookingApiService
import config.AppBuildConfig
import com.google.firebase.database.FirebaseDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.config.AppConfig
import app.mobileaccess.ActivationLoggerHolder
import mobileaccess.MobileAccessManager
import navigation.Navigation
import okhttp3.OkHttpClient
import config.ProfileConfig
import retrofit2.Retrofit
import drareza.device.DrarezaConfig
import drareza.device.DrarezaDeviceManager
import app.smarthome.SmartHomeApi as SmartControlsApiService
import app.permissions.SessionStore
import api.ApiService as VisitorApiService
import billing.api.BillingApi as WalletApiService
import javax.inject.Singleton

/**
 * A class rather than an object, so Hilt creates one instance of it to call these member provider
 * functions.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class ApplicationModule {

    // BOOKING
    @Provides
    @Singleton
    fun provideBookingApiService(@BaseApplicationModule.RetrofitDefault retrofit: Retrofit): BookingApiService = retrofit.create(
        BookingApiService::class.java
    )

    @Provides
    @Singleton
    fun provideBookingBuildConfig(
        buildConfig: AppBuildConfig
    ): Constants = Constants()

    // WALLET
    @Provides
    @Singleton
    fun provideWalletApiService(@BaseApplicationModule.RetrofitDefault retrofit: Retrofit): WalletApiService = retrofit.create(
        WalletApiService::class.java
    )

    @Provides
    @Singleton
    fun provideWalletBuildConfig(
        buildConfig: AppBuildConfig
    ): AppConfig = AppConfig()

    // Feedback
    @Provides
    @Singleton
    fun provideFeedbackApiService(@BaseApplicationModule.RetrofitDefault retrofit: Retrofit): FeedbackApiService = retrofit.create(
        FeedbackApiService::class.java
    )

    // MOBILE ACCESS / Access Control
    @Provides
    @Singleton
    fun provideMobileAccessManagerInstance(): MobileAccessManager {
        // MobileAccessManager.config is a static slot that has to be filled before anything first
        // injects this manager; if it is still null, the IllegalArgumentException escapes from the
        // Hilt graph and the injection that triggered it fails.
        val mobileAccessConfig = MobileAccessManager.config
            ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")

        // The manager lives in a static field, so one created before this provider ran is kept and
        // not replaced; in that case only its activationConfig is overwritten with the current
        // static config.
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(mobileAccessConfig)
            // In this branch the log line is written after construction; in the refresh branch it
            // is written before the config is reassigned.
            ActivationLoggerHolder.logger.debug(MobileAccessManager.LogSetConfig)
        } else {
            ActivationLoggerHolder.logger.debug(MobileAccessManager.LogRefreshConfig)
            MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
        }

        // Both branches leave instance non-null, so this assertion holds on every path that
        // reaches it.
        return MobileAccessManager.instance!!
    }

    // Access
    @Provides
    @Singleton
    fun provideAccessApiService(@BaseApplicationModule.RetrofitDefault retrofit: Retrofit): AccessApiService = retrofit.create(
        AccessApiService::class.java
    )

    /**
     * ServerConfig is built from the application context, not an activity's, so holding it in this
     * singleton does not tie it to any activity's lifetime.
     */
    @Provides
    @Singleton
    fun provideAccessBuildConfig(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig
    ): ServerConfig = ServerConfig(context)

    /**
     * One controller for the whole app, holding the shared SessionStore and Navigation singletons.
     */
    @Provides
    @Singleton
    fun provideAccessManager(
        @BaseApplicationModule.OkhttpDefault okHttpClient: OkHttpClient,
        config: ServerConfig,
        sessionStore: SessionStore,
        navigation: Navigation
    ): MobileAccessController = MobileAccessController(
        okHttpClient,
        config,
        sessionStore,
        navigation
    )

    //Handbook
    @Singleton
    @Provides
    fun provideHandbookApiService(@BaseApplicationModule.RetrofitDefault retrofit: Retrofit): HandbookApiService =
        retrofit.create(HandbookApiService::class.java)

    // VISITOR
    @Provides
    @Singleton
    fun provideVisitorApiService(@BaseApplicationModule.RetrofitDefault retrofit: Retrofit): VisitorApiService = retrofit.create(
        VisitorApiService::class.java
    )

    @Provides
    @Singleton
    fun provideVisitorBuildConfig(
        buildConfig: AppBuildConfig
    ): AppConfig = AppConfig()


    @Provides
    @Singleton
    fun provideLoginBuildConfig(
        buildConfig: AppBuildConfig
    ): AppConfig = AppConfig()

    //MODULE Smart Controls
    @Singleton
    @Provides
    fun provideSmartControlsFirebaseDatabase(): FirebaseDatabase {
        // getInstance with a URL returns the database for that URL on the default Firebase app,
        // and repeat calls with the same URL return the same instance.
        val firebaseStore = FirebaseDatabase.getInstance("https://residence-realtime-data.example/")
        return firebaseStore
    }
    /**
     * Takes the RetrofitDoubled instance, so calls from this service connect with a 20-second
     * timeout instead of the default 10.
     */
    @Provides
    @Singleton
    fun provideSmartControlsApiService(@BaseApplicationModule.RetrofitDoubled retrofit: Retrofit): SmartControlsApiService = retrofit.create(
        SmartControlsApiService::class.java
    )

    /**
     * Built from the application context, like ServerConfig, so the device manager below can keep
     * it for the app's lifetime.
     */
    @Provides
    @Singleton
    fun provideSmartControlsBuildConfig(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig
    ): DrarezaConfig = DrarezaConfig(context)

    /**
     * Built once, so every caller shares one device manager and its DrarezaConfig.
     */
    @Provides
    @Singleton
    fun provideSmartControlsManager(
        @BaseApplicationModule.OkhttpDoubled okHttpClient: OkHttpClient,
        config: DrarezaConfig,
        sessionStore: SessionStore
    ): DrarezaDeviceManager = DrarezaDeviceManager(
        okHttpClient,
        config,
        sessionStore
    )

    // PROFILE
    @Provides
    @Singleton
    fun provideProfileBuildConfig(
        buildConfig: AppBuildConfig
    ): ProfileConfig = ProfileConfig()

}
