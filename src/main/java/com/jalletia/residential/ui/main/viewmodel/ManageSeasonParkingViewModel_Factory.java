/*
 * Builds ManageSeasonParkingViewModel for Dagger from three providers: a SessionStore, a
 * SeasonParkingApiService and an AppBuildConfig. create wraps the providers in a factory. get
 * pulls one value from each provider and hands them to newInstance, which calls the constructor
 * with values that are already resolved.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.SeasonParkingApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageSeasonParkingViewModel_Factory implements Factory<ManageSeasonParkingViewModel> {
    /**
     * Providers are held instead of values, so each get() call asks them again; whether that
     * returns a shared or a fresh object depends on how they are bound.
     */
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<SeasonParkingApiService> apiServiceProvider;
    private final Provider<AppBuildConfig> configProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until get().
     */
    public ManageSeasonParkingViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
                                                Provider<SeasonParkingApiService> apiServiceProvider,
                                                Provider<AppBuildConfig> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ManageSeasonParkingViewModel get() {
        return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
    }

    public static ManageSeasonParkingViewModel_Factory create(
            Provider<SessionStore> sessionStoreProvider,
            Provider<SeasonParkingApiService> apiServiceProvider,
            Provider<AppBuildConfig> configProvider) {
        return new ManageSeasonParkingViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
    }

    /**
     * A static path that skips providers, for callers that already hold all three dependencies.
     */
    public static ManageSeasonParkingViewModel newInstance(SessionStore sessionStore,
                                                           SeasonParkingApiService apiService,
                                                           AppBuildConfig config) {
        return new ManageSeasonParkingViewModel(sessionStore, apiService, config);
    }
}
