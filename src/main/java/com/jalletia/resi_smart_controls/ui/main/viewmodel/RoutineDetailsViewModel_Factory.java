/*
 * Builds RoutineDetailsViewModel for Dagger. The constructor stores three providers, and each
 * get() call asks every provider for a value and passes the three to newInstance. The static
 * create wraps providers in a new factory, and newInstance builds the view model straight from
 * ready values, so callers can use either path.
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
public final class RoutineDetailsViewModel_Factory implements Factory<RoutineDetailsViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public RoutineDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Resolves the session store, then the API, then the config, in that order. Each call makes a
   * new view model, while the dependencies themselves follow whatever scope their own bindings
   * declare.
   */
  @Override
  public RoutineDetailsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static RoutineDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    return new RoutineDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Direct constructor call with the arguments in the view model constructor's order; swapping the
   * parameters here would need the same change in get().
   */
  public static RoutineDetailsViewModel newInstance(SessionStore sessionStore, SmartHomeApi apiService,
      DrarezaConfig config) {
    return new RoutineDetailsViewModel(sessionStore, apiService, config);
  }
}
