/*
 * Builds NotificationViewModel for Dagger from providers of a SessionStore, a
 * NotificationsApiService and an AppBuildConfig. create wraps the providers in a factory. get
 * resolves each provider once per call and hands the results to newInstance, which invokes the
 * constructor directly.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.NotificationsApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
    /**
     * Keeping providers means every get() asks them again; whether objects are reused or new
     * depends on their bindings.
     */
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<NotificationsApiService> apiServiceProvider;
    private final Provider<AppBuildConfig> configProvider;

    /**
     * Records the providers only; no dependency is requested until get() runs.
     */
    public NotificationViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
                                         Provider<NotificationsApiService> apiServiceProvider,
                                         Provider<AppBuildConfig> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NotificationViewModel get() {
        // Order follows the constructor: session store, then API service, then config; a null
        // provider throws NullPointerException here.
        return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
    }

    public static NotificationViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
                                                       Provider<NotificationsApiService> apiServiceProvider,
                                                       Provider<AppBuildConfig> configProvider) {
        return new NotificationViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
    }

    /**
     * Skips providers entirely, for callers that already have the three dependencies in hand.
     */
    public static NotificationViewModel newInstance(SessionStore sessionStore,
                                                    NotificationsApiService apiService,
                                                    AppBuildConfig config) {
        return new NotificationViewModel(sessionStore, apiService, config);
    }
}
