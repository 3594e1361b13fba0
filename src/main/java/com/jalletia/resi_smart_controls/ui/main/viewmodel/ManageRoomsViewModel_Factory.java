/*
 * Creates ManageRoomsViewModel from three providers: a session store, an API client and a config.
 * The providers are stored by the constructor or create() and are only resolved inside get(), in
 * argument order. get() passes the resolved values to newInstance, the single place that calls the
 * view model's constructor.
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
public final class ManageRoomsViewModel_Factory implements Factory<ManageRoomsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public ManageRoomsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ManageRoomsViewModel get() {
    // If any provider throws, the providers after it are not called and the exception propagates
    // out of get().
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static ManageRoomsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new ManageRoomsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static ManageRoomsViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new ManageRoomsViewModel(sessionStore, apiService, config);
  }
}
