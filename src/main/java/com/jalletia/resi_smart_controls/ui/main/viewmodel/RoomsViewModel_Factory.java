/*
 * Builds RoomsViewModel from three providers: a session store, an API client and a config. The
 * constructor and create() only store the providers. get() resolves them left to right and
 * forwards them to newInstance, which calls the view model's constructor. newInstance can also be
 * called directly with ready values, bypassing the providers.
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
public final class RoomsViewModel_Factory implements Factory<RoomsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public RoomsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RoomsViewModel get() {
    // If a provider throws, the providers after it are not consulted and the exception leaves
    // get() unchanged.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static RoomsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new RoomsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static RoomsViewModel newInstance(SessionStore sessionStore, SmartHomeApi apiService,
      DrarezaConfig config) {
    return new RoomsViewModel(sessionStore, apiService, config);
  }
}
