/*
 * Supplies NewSmartHomeActivationDetailsViewModel to the dependency graph, using the same three
 * dependencies as the booking view model's factory. Providers are stored when the factory is
 * created and resolved only in get(), in the order session store, API client, config. get() hands
 * the results to newInstance, which calls the view model's constructor.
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
public final class NewSmartHomeActivationDetailsViewModel_Factory implements Factory<NewSmartHomeActivationDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public NewSmartHomeActivationDetailsViewModel_Factory(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewSmartHomeActivationDetailsViewModel get() {
    // Nothing is cached on the factory, so each call builds a new view model from whatever the
    // providers currently return.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static NewSmartHomeActivationDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    return new NewSmartHomeActivationDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static NewSmartHomeActivationDetailsViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new NewSmartHomeActivationDetailsViewModel(sessionStore, apiService, config);
  }
}
