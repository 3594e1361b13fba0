/*
 * Produces NewSmartHomeActivationBookingViewModel from three providers for a session store, an API
 * client and a config. The constructor and create() only capture the providers. get() resolves
 * them in that order and passes the results to newInstance, which calls the view model's
 * constructor. Code that already holds the three values can call newInstance directly and skip the
 * providers.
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
public final class NewSmartHomeActivationBookingViewModel_Factory implements Factory<NewSmartHomeActivationBookingViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  public NewSmartHomeActivationBookingViewModel_Factory(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NewSmartHomeActivationBookingViewModel get() {
    // The three provider calls run left to right, one per get(). The first exception stops the
    // rest, and no view model is built.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static NewSmartHomeActivationBookingViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartHomeApi> apiServiceProvider,
      Provider<DrarezaConfig> configProvider) {
    return new NewSmartHomeActivationBookingViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static NewSmartHomeActivationBookingViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config) {
    return new NewSmartHomeActivationBookingViewModel(sessionStore, apiService, config);
  }
}
