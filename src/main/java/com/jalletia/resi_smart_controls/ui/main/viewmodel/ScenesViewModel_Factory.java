/*
 * Produces ScenesViewModel for Dagger. Providers for the session store, the API and the config are
 * stored when the factory is built. Every get() call resolves each provider once and constructs a
 * new view model through newInstance. The static create and newInstance methods give equivalent
 * entry points without an instance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import app.smarthome.SmartHomeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;
import drareza.device.DrarezaConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScenesViewModel_Factory implements Factory<ScenesViewModel> {
  /**
   * Keeping providers defers resolution of each dependency until a view model is requested.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public ScenesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Resolves session store, API and config in that order, then returns a newly built view model;
   * nothing is reused between calls.
   */
  @Override
  public ScenesViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Same effect as the public constructor; takes the three providers unchanged.
   */
  public static ScenesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new ScenesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Constructs the view model from resolved dependencies in the order its constructor expects.
   */
  public static ScenesViewModel newInstance(SessionStore sessionStore, SmartHomeApi apiService,
      DrarezaConfig config) {
    return new ScenesViewModel(sessionStore, apiService, config);
  }
}
