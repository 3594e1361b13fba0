/*
 * Builds ManageScenesViewModel for the dependency graph. The factory keeps three final providers
 * and does no work until get(). get() then resolves a session store, an API client and a config,
 * left to right, and hands them to newInstance to run the constructor. create() is a static
 * shortcut that returns a factory wrapping the same three providers.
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
public final class ManageScenesViewModel_Factory implements Factory<ManageScenesViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public ManageScenesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ManageScenesViewModel get() {
    // Each call produces a separate view model. Provider failures propagate unchanged, and
    // providers after the failing one are not called.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static ManageScenesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new ManageScenesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static ManageScenesViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new ManageScenesViewModel(sessionStore, apiService, config);
  }
}
