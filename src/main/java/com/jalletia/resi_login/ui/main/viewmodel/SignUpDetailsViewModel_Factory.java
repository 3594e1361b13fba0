/*
 * Produces SignUpDetailsViewModel objects for Dagger. It stores four providers at construction:
 * session store, authentication API, app config and device utilities. On each get it resolves all
 * four and delegates to newInstance, which invokes the view model constructor. Nothing is held
 * between calls, so two get calls give two distinct view models. The static create method builds
 * the factory from the same four providers.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import app.authentication.AuthenticationApi;
import app.config.AppConfig;
import app.permissions.DeviceUtils;
import app.permissions.SessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpDetailsViewModel_Factory implements Factory<SignUpDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AuthenticationApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public SignUpDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public SignUpDetailsViewModel get() {
    // The providers are resolved in the constructor's parameter order. Their types are all
    // different, so a mismatched order is a compile error, not a silent swap. Every call triggers
    // all four resolutions.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get(), deviceUtilsProvider.get());
  }

  public static SignUpDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new SignUpDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider, deviceUtilsProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies instead of providers.
   */
  public static SignUpDetailsViewModel newInstance(SessionStore sessionStore,
      AuthenticationApi apiService, AppConfig config, DeviceUtils deviceUtils) {
    return new SignUpDetailsViewModel(sessionStore, apiService, config, deviceUtils);
  }
}
