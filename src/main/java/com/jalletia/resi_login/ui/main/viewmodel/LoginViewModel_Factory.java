/*
 * Builds LoginViewModel objects for Dagger from four providers: session store, authentication API,
 * app config and device utilities. The providers are stored at construction. Each get resolves all
 * four and forwards them to newInstance, which calls the view model constructor, so every call
 * yields a new LoginViewModel. The static create method mirrors the constructor for code that
 * wires the graph.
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AuthenticationApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public LoginViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments follow the LoginViewModel constructor's order. The four types differ, so any
    // reordering would fail to compile instead of passing a wrong dependency.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get(), deviceUtilsProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new LoginViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider, deviceUtilsProvider);
  }

  /**
   * Builds a LoginViewModel directly from already resolved dependencies, with no providers
   * involved.
   */
  public static LoginViewModel newInstance(SessionStore sessionStore,
      AuthenticationApi apiService, AppConfig config, DeviceUtils deviceUtils) {
    return new LoginViewModel(sessionStore, apiService, config, deviceUtils);
  }
}
