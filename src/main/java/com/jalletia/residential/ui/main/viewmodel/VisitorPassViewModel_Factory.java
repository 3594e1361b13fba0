/*
 * Produces VisitorPassViewModel for Dagger from providers of a SessionStore, a UserApiService and
 * an AppBuildConfig. create wraps the providers in a factory. get takes one value from each
 * provider and forwards them to newInstance, which calls the constructor directly.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.UserApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VisitorPassViewModel_Factory implements Factory<VisitorPassViewModel> {
    /**
     * Each get() call queries these providers again; whether the same or fresh objects return
     * depends on their bindings.
     */
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<UserApiService> userApiServiceProvider;
    private final Provider<AppBuildConfig> configProvider;

    /**
     * Only stores the providers, so no dependency is resolved until get().
     */
    public VisitorPassViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
                                        Provider<UserApiService> userApiServiceProvider,
                                        Provider<AppBuildConfig> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.userApiServiceProvider = userApiServiceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public VisitorPassViewModel get() {
        // Resolves session store, user API service and config in constructor order; a null
        // provider throws NullPointerException here.
        return newInstance(sessionStoreProvider.get(), userApiServiceProvider.get(), configProvider.get());
    }

    public static VisitorPassViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
                                                      Provider<UserApiService> userApiServiceProvider,
                                                      Provider<AppBuildConfig> configProvider) {
        return new VisitorPassViewModel_Factory(sessionStoreProvider, userApiServiceProvider, configProvider);
    }

    /**
     * A static path for callers that already hold the dependencies, skipping providers.
     */
    public static VisitorPassViewModel newInstance(SessionStore sessionStore,
                                                   UserApiService userApiService,
                                                   AppBuildConfig config) {
        return new VisitorPassViewModel(sessionStore, userApiService, config);
    }
}
