/*
 * Builds OneTimeInviteDetailsViewModel instances from a SessionStore, an ApiService and an
 * AppConfig. get draws one value from each stored provider and forwards the three to newInstance,
 * which runs the constructor. create packages providers into a factory, and newInstance serves
 * callers that already hold the values.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel;

import api.ApiService;
import app.config.AppConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTimeInviteDetailsViewModel_Factory implements Factory<OneTimeInviteDetailsViewModel> {
  // Queried on every get call; whether view models share a store depends on the binding behind
  // this provider.
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfig> visitorConfigProvider;

  public OneTimeInviteDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppConfig> visitorConfigProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.visitorConfigProvider = visitorConfigProvider;
  }

  @Override
  public OneTimeInviteDetailsViewModel get() {
    // Each call produces a new view model; provider reads follow constructor order: store, API
    // service, then configuration.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), visitorConfigProvider.get());
  }

  public static OneTimeInviteDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> visitorConfigProvider) {
    return new OneTimeInviteDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, visitorConfigProvider);
  }

  // Parameter order matches the constructor exactly; the distinct types mean a misordered call
  // cannot compile.
  public static OneTimeInviteDetailsViewModel newInstance(SessionStore sessionStore,
      ApiService apiService, AppConfig visitorConfig) {
    return new OneTimeInviteDetailsViewModel(sessionStore, apiService, visitorConfig);
  }
}
