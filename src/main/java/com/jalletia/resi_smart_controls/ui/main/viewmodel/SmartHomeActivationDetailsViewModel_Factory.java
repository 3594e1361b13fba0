/*
 * Creates SmartHomeActivationDetailsViewModel for Dagger. Three providers, for the session store,
 * the API and the config, are captured in the constructor. Each get() call resolves all three and
 * builds a fresh view model with newInstance. The static create builds the factory from providers,
 * and newInstance builds the view model from values already resolved.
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
public final class SmartHomeActivationDetailsViewModel_Factory implements Factory<SmartHomeActivationDetailsViewModel> {
  /**
   * Providers are stored instead of concrete objects, so each dependency is fetched at the time of
   * each get() call.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public SmartHomeActivationDetailsViewModel_Factory(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Provider calls run in field order: session store, then API, then config. Each invocation
   * returns a distinct view model, while the shared or fresh nature of each dependency depends on
   * its own binding.
   */
  @Override
  public SmartHomeActivationDetailsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Static factory method that mirrors the constructor's three provider parameters exactly.
   */
  public static SmartHomeActivationDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    return new SmartHomeActivationDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Builds the view model directly; callers must pass the dependencies in the constructor's order,
   * which get() also follows.
   */
  public static SmartHomeActivationDetailsViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new SmartHomeActivationDetailsViewModel(sessionStore, apiService, config);
  }
}
