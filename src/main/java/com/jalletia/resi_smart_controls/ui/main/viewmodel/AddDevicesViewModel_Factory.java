/*
 * Builds AddDevicesViewModel instances for the dependency graph from three providers held in final
 * fields. get() asks the providers for a session store, an API client and a config, in that order,
 * and passes them to newInstance, which calls the view model's constructor. create() only wraps
 * the three providers in a new factory, so nothing is resolved until get() runs.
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
public final class AddDevicesViewModel_Factory implements Factory<AddDevicesViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public AddDevicesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AddDevicesViewModel get() {
    // Java evaluates arguments left to right, so if a provider throws, the later providers are
    // never asked and no view model is built.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static AddDevicesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new AddDevicesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static AddDevicesViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new AddDevicesViewModel(sessionStore, apiService, config);
  }
}
