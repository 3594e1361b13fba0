/*
 * Supplies NewKeyCollectionDetailsViewModel to Dagger, built from providers of a SessionStore, a
 * KeyCollectionApiService and an AppBuildConfig. create wraps the providers in a factory. get
 * draws one value from each provider and forwards them to newInstance, which invokes the
 * constructor with dependencies that are already resolved.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.KeyCollectionApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewKeyCollectionDetailsViewModel_Factory implements Factory<NewKeyCollectionDetailsViewModel> {
    /**
     * Providers are kept instead of values, so each get() asks them afresh; whether the results
     * are shared or new is decided by their bindings.
     */
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<KeyCollectionApiService> apiServiceProvider;
    private final Provider<AppBuildConfig> configProvider;

    /**
     * Only records the providers and resolves nothing, so building the factory stays cheap and any
     * dependency failure surfaces in get().
     */
    public NewKeyCollectionDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
                                                    Provider<KeyCollectionApiService> apiServiceProvider,
                                                    Provider<AppBuildConfig> configProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NewKeyCollectionDetailsViewModel get() {
        // Resolves session store, API service and config in that order, which matches the
        // constructor; a null provider throws NullPointerException here.
        return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
    }

    public static NewKeyCollectionDetailsViewModel_Factory create(
            Provider<SessionStore> sessionStoreProvider,
            Provider<KeyCollectionApiService> apiServiceProvider,
            Provider<AppBuildConfig> configProvider) {
        return new NewKeyCollectionDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
    }

    /**
     * Constructs the ViewModel directly from supplied values, bypassing providers.
     */
    public static NewKeyCollectionDetailsViewModel newInstance(SessionStore sessionStore,
                                                               KeyCollectionApiService apiService,
                                                               AppBuildConfig config) {
        return new NewKeyCollectionDetailsViewModel(sessionStore, apiService, config);
    }
}
