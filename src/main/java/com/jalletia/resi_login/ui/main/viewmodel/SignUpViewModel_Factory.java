/*
 * Builds SignUpViewModel objects for Dagger from providers of a session store, the authentication
 * API and app config. The providers are captured once at construction. Each get resolves all three
 * in that order and forwards them to newInstance, so every call yields a newly built view model.
 * The static create and newInstance methods let wiring code skip the constructor and the providers
 * respectively.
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
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AuthenticationApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public SignUpViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SignUpViewModel get() {
    // All three dependencies are fetched again on every call, with nothing cached between calls.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    return new SignUpViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Builds the view model from concrete dependencies; get relies on this for construction.
   */
  public static SignUpViewModel newInstance(SessionStore sessionStore,
      AuthenticationApi apiService, AppConfig config) {
    return new SignUpViewModel(sessionStore, apiService, config);
  }
}
