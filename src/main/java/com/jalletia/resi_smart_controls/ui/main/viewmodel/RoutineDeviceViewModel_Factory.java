/*
 * Creates RoutineDeviceViewModel instances on Dagger's behalf. Three providers, for the session
 * store, the API and the config, are stored at construction. get() asks each provider for a value
 * on every call and hands the values to newInstance. create and newInstance are static shortcuts
 * for building the factory or the view model directly.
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
public final class RoutineDeviceViewModel_Factory implements Factory<RoutineDeviceViewModel> {
  /**
   * Holding providers defers resolving each dependency until get() is called, so building the
   * factory resolves nothing.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public RoutineDeviceViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Pulls one value from each provider in field order and returns a fresh view model on every
   * call; no instance is cached here.
   */
  @Override
  public RoutineDeviceViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; it gives callers a static entry point that takes
   * the same three providers.
   */
  public static RoutineDeviceViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    return new RoutineDeviceViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Takes already-resolved dependencies, so it bypasses the providers entirely; the argument order
   * must match the view model's constructor.
   */
  public static RoutineDeviceViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new RoutineDeviceViewModel(sessionStore, apiService, config);
  }
}
