/*
 * Supplies TransactionListViewModel instances. Three providers, for the session store, billing API
 * and wallet configuration, are kept from construction; get draws one value from each in that
 * order and routes them through newInstance to the view model constructor. The static create
 * builds the factory from providers, while newInstance lets callers pass dependencies directly.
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
public final class TransactionListViewModel_Factory implements Factory<TransactionListViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BillingApi> apiServiceProvider;

  private final Provider<AppConfig> walletConfigProvider;

  public TransactionListViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> walletConfigProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.walletConfigProvider = walletConfigProvider;
  }

  @Override
  public TransactionListViewModel get() {
    // If a provider throws, no view model is created and the exception propagates from get.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), walletConfigProvider.get());
  }

  public static TransactionListViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<BillingApi> apiServiceProvider,
      Provider<AppConfig> walletConfigProvider) {
    return new TransactionListViewModel_Factory(sessionStoreProvider, apiServiceProvider, walletConfigProvider);
  }

  public static TransactionListViewModel newInstance(SessionStore sessionStore,
      BillingApi apiService, AppConfig walletConfig) {
    // Returns a new object on every call.
    return new TransactionListViewModel(sessionStore, apiService, walletConfig);
  }
}
