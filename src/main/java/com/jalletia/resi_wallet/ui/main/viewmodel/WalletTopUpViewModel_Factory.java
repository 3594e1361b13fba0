/*
 * Constructs WalletTopUpViewModel objects. The factory holds providers for SessionStore,
 * BillingApi and AppConfig; get obtains one value from each and passes them to newInstance, which
 * calls the view model's three-argument constructor. Use create to build the factory from
 * providers, or newInstance alone when the dependencies already exist.
 */
package com.jalletia.resi_wallet.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import billing.api.BillingApi;

import app.permissions.SessionStore;

import app.config.AppConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletTopUpViewModel_Factory implements Factory<WalletTopUpViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BillingApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public WalletTopUpViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WalletTopUpViewModel get() {
    // Each call yields a separate view model built from freshly requested provider values.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static WalletTopUpViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<BillingApi> apiServiceProvider,
      Provider<AppConfig> configProvider) {
    return new WalletTopUpViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * No null checks are made on the arguments before construction.
   */
  public static WalletTopUpViewModel newInstance(SessionStore sessionStore, BillingApi apiService,
      AppConfig config) {
    return new WalletTopUpViewModel(sessionStore, apiService, config);
  }
}
