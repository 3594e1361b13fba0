/*
 * Builds OneTimeInviteGuestDetailsViewModel instances from a SessionStore, an ApiService and an
 * AppConfig. get reads the three stored providers and hands their values to newInstance, which
 * calls the constructor. create wraps providers into a factory; newInstance builds directly from
 * values the caller already has.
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
public final class OneTimeInviteGuestDetailsViewModel_Factory implements Factory<OneTimeInviteGuestDetailsViewModel> {
  // Read anew on each get call, so the store each view model receives is whatever the binding
  // supplies at that time.
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public OneTimeInviteGuestDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OneTimeInviteGuestDetailsViewModel get() {
    // Every call constructs a new view model; providers are read in constructor order: store, API
    // service, configuration.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static OneTimeInviteGuestDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> configProvider) {
    return new OneTimeInviteGuestDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  // Parameters follow the constructor one for one; since all three types differ, a swapped call
  // fails to compile.
  public static OneTimeInviteGuestDetailsViewModel newInstance(SessionStore sessionStore,
      ApiService apiService, AppConfig config) {
    return new OneTimeInviteGuestDetailsViewModel(sessionStore, apiService, config);
  }
}
