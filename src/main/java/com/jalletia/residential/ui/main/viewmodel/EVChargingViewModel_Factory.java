/*
 * Builds EVChargingViewModel instances. get() pulls a SessionStore, an EVChargingApiService and an
 * AppBuildConfig from the providers kept since construction, then hands them to newInstance, which
 * calls the view model's constructor in the same order. Nothing is cached, so each get() yields a
 * distinct view model.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.EVChargingApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EVChargingViewModel_Factory implements Factory<EVChargingViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<EVChargingApiService> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public EVChargingViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<EVChargingApiService> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EVChargingViewModel get() {
    // Each provider is queried on every call; whether the dependencies themselves are shared
    // depends on how those providers are scoped.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static EVChargingViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<EVChargingApiService> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    return new EVChargingViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static EVChargingViewModel newInstance(SessionStore sessionStore,
      EVChargingApiService apiService, AppBuildConfig config) {
    // Static path that skips the providers when the caller already holds the three objects.
    return new EVChargingViewModel(sessionStore, apiService, config);
  }
}
