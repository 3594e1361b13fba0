/*
 * Builds KeyCollectionDetailsViewModel instances from a SessionStore, a KeyCollectionApiService
 * and an AppBuildConfig. The constructor and the static create only capture the three providers.
 * No dependency is resolved until get(), which queries each provider and passes the results to
 * newInstance for the constructor call.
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
public final class KeyCollectionDetailsViewModel_Factory implements Factory<KeyCollectionDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<KeyCollectionApiService> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public KeyCollectionDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<KeyCollectionApiService> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public KeyCollectionDetailsViewModel get() {
    // Resolves the providers left to right on each call. Every get() returns a fresh view model,
    // while sharing of the dependencies follows their providers' scopes.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static KeyCollectionDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<KeyCollectionApiService> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    return new KeyCollectionDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static KeyCollectionDetailsViewModel newInstance(SessionStore sessionStore,
      KeyCollectionApiService apiService, AppBuildConfig config) {
    // All three parameter types differ, so passing them in the wrong order fails to compile.
    return new KeyCollectionDetailsViewModel(sessionStore, apiService, config);
  }
}
