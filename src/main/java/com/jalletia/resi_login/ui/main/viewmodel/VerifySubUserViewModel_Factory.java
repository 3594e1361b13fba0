/*
 * Produces VerifySubUserViewModel objects for Dagger from providers of a session store, the
 * authentication API and app config. The providers are captured at construction. On each get they
 * are resolved in that order and handed to newInstance, which invokes the constructor. Nothing
 * persists between calls, so every get builds a separate view model. The static create method
 * builds the factory from the same three providers.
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
public final class VerifySubUserViewModel_Factory implements Factory<VerifySubUserViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AuthenticationApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public VerifySubUserViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VerifySubUserViewModel get() {
    // The providers are re-queried on every call, and the order matches the VerifySubUserViewModel
    // constructor. Distinct types keep a wrong order from compiling.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static VerifySubUserViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    return new VerifySubUserViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Direct construction from concrete dependencies, used by get.
   */
  public static VerifySubUserViewModel newInstance(SessionStore sessionStore,
      AuthenticationApi apiService, AppConfig config) {
    return new VerifySubUserViewModel(sessionStore, apiService, config);
  }
}
