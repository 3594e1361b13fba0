/*
 * Supplies RoutinesViewModel objects to Dagger. The factory keeps providers for the session store,
 * the API and the config. Each get() call resolves all three and builds a new view model through
 * newInstance. The static create and newInstance methods offer the same two steps without needing
 * an existing instance.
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
public final class RoutinesViewModel_Factory implements Factory<RoutinesViewModel> {
  /**
   * Providers let the dependencies be resolved lazily at each get() call instead of once at
   * construction.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public RoutinesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Calls the providers in field order and delegates to newInstance; repeated calls give separate
   * view model objects.
   */
  @Override
  public RoutinesViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static RoutinesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new RoutinesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Builds the view model from values already in hand, skipping provider lookup.
   */
  public static RoutinesViewModel newInstance(SessionStore sessionStore, SmartHomeApi apiService,
      DrarezaConfig config) {
    return new RoutinesViewModel(sessionStore, apiService, config);
  }
}
