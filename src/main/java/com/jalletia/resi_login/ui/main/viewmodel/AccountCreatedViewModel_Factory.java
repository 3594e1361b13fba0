/*
 * Builds AccountCreatedViewModel objects for Dagger's object graph. The graph supplies an
 * AuthenticationApi provider and an AppConfig provider once, at construction. Each get call
 * resolves both providers and passes the results to newInstance. Nothing is cached here, so
 * repeated get calls create separate view models.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import app.authentication.AuthenticationApi;
import app.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCreatedViewModel_Factory implements Factory<AccountCreatedViewModel> {
  private final Provider<AuthenticationApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public AccountCreatedViewModel_Factory(Provider<AuthenticationApi> apiServiceProvider,
      Provider<AppConfig> configProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccountCreatedViewModel get() {
    // Both providers are resolved on every call, so each view model receives whatever instances
    // their bindings currently yield.
    return newInstance(apiServiceProvider.get(), configProvider.get());
  }

  public static AccountCreatedViewModel_Factory create(
      Provider<AuthenticationApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    return new AccountCreatedViewModel_Factory(apiServiceProvider, configProvider);
  }

  /**
   * Static path that lets callers build the view model directly from ready dependencies, without
   * any providers.
   */
  public static AccountCreatedViewModel newInstance(AuthenticationApi apiService,
      AppConfig config) {
    return new AccountCreatedViewModel(apiService, config);
  }
}
