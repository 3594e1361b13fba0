/*
 * Creates OtpViewModel objects for Dagger from three providers: session store, authentication API
 * and app config. The providers are kept from construction. Each get resolves them in that order
 * and passes the results to newInstance. No instance is retained, so every get call constructs a
 * separate OtpViewModel. The static create and newInstance methods offer the same two steps
 * without calling the constructor by hand.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import app.authentication.AuthenticationApi;
import app.config.AppConfig;
import app.permissions.SessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AuthenticationApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public OtpViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OtpViewModel get() {
    // Each provider is queried on every call. Whether two view models share a SessionStore
    // therefore depends on how that binding is scoped.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Static equivalent of the constructor, used when wiring the graph.
   */
  public static OtpViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    return new OtpViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static OtpViewModel newInstance(SessionStore sessionStore,
      AuthenticationApi apiService, AppConfig config) {
    return new OtpViewModel(sessionStore, apiService, config);
  }
}
