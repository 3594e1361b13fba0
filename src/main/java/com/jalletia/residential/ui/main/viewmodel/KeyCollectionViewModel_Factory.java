/*
 * Builds KeyCollectionViewModel instances with the same three dependency types as the key
 * collection details factory. Providers are stored at construction. get() resolves a SessionStore,
 * a KeyCollectionApiService and an AppBuildConfig and passes them to newInstance, which calls the
 * constructor in that order.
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
public final class KeyCollectionViewModel_Factory implements Factory<KeyCollectionViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<KeyCollectionApiService> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public KeyCollectionViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<KeyCollectionApiService> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public KeyCollectionViewModel get() {
    // Nothing is cached between calls: each get() queries all three providers and creates a new
    // view model.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static KeyCollectionViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<KeyCollectionApiService> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    // Static equivalent of the constructor; the returned factory has not resolved anything yet.
    return new KeyCollectionViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static KeyCollectionViewModel newInstance(SessionStore sessionStore,
      KeyCollectionApiService apiService, AppBuildConfig config) {
    // Static path for callers that already hold the three dependencies.
    return new KeyCollectionViewModel(sessionStore, apiService, config);
  }
}
