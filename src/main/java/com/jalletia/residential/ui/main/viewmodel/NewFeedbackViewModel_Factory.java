/*
 * Creates NewFeedbackViewModel for Dagger from providers of a SessionStore, a FeedbackApiService
 * and an AppBuildConfig. create wraps the providers in a factory. get takes one value from each
 * provider and passes them to newInstance, which runs the constructor directly.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.FeedbackApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewFeedbackViewModel_Factory implements Factory<NewFeedbackViewModel> {
    /**
     * Holding providers means each get() call queries them again; their bindings decide whether
     * the objects are shared or new.
     */
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<FeedbackApiService> apiServiceProvider;
    private final Provider<AppBuildConfig> configProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved before get().
     */
    public NewFeedbackViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
                                        Provider<FeedbackApiService> apiServiceProvider,
                                        Provider<AppBuildConfig> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NewFeedbackViewModel get() {
        // Calls the providers in constructor order; if a provider is null, this throws
        // NullPointerException here.
        return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
    }

    public static NewFeedbackViewModel_Factory create(
            Provider<SessionStore> sessionStoreProvider,
            Provider<FeedbackApiService> apiServiceProvider,
            Provider<AppBuildConfig> configProvider) {
        return new NewFeedbackViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
    }

    /**
     * Builds the ViewModel from values the caller already has, with no providers involved.
     */
    public static NewFeedbackViewModel newInstance(SessionStore sessionStore,
                                                   FeedbackApiService apiService,
                                                   AppBuildConfig config) {
        return new NewFeedbackViewModel(sessionStore, apiService, config);
    }
}
