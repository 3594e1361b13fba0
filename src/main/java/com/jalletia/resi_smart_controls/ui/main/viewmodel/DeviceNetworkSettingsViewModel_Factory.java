/*
 * Supplies DeviceNetworkSettingsViewModel to the dependency graph. The three providers are stored
 * at construction, either directly or through create(). Each get() then pulls a session store, an
 * API client and a config, in that order, and hands them to newInstance. newInstance calls the
 * view model's constructor and can also be used directly by code that already holds the three
 * values.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import app.smarthome.SmartHomeApi;
import app.permissions.SessionStore;
import drareza.device.DrarezaConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceNetworkSettingsViewModel_Factory implements Factory<DeviceNetworkSettingsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public DeviceNetworkSettingsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DeviceNetworkSettingsViewModel get() {
    // No instance is cached here, so every call yields a new view model. Whether it shares its
    // dependencies with earlier ones depends on the providers' own bindings.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static DeviceNetworkSettingsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    return new DeviceNetworkSettingsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static DeviceNetworkSettingsViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new DeviceNetworkSettingsViewModel(sessionStore, apiService, config);
  }
}
