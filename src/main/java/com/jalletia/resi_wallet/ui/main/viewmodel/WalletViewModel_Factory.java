/*
 * Creates WalletViewModel instances from a session store, billing API and wallet configuration.
 * The providers passed to the constructor or to create are kept in final fields; get requests one
 * value from each and sends them through newInstance, which calls the WalletViewModel constructor
 * in the same argument order.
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
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BillingApi> apiServiceProvider;

  /**
   * Provider of the AppConfig passed as the constructor's third argument.
   */
  private final Provider<AppConfig> walletConfigProvider;

  public WalletViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> walletConfigProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.walletConfigProvider = walletConfigProvider;
  }

  @Override
  public WalletViewModel get() {
    // Never reuses an earlier view model; every get builds another.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), walletConfigProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> walletConfigProvider) {
    return new WalletViewModel_Factory(sessionStoreProvider, apiServiceProvider, walletConfigProvider);
  }

  /**
   * Bypasses the providers for callers already holding the dependencies.
   */
  public static WalletViewModel newInstance(SessionStore sessionStore, BillingApi apiService,
      AppConfig walletConfig) {
    return new WalletViewModel(sessionStore, apiService, walletConfig);
  }
}
