/*
 * Creates InvoiceViewModel instances. The constructor stores providers for the session store,
 * billing API and wallet config; get pulls one value from each and forwards them to newInstance,
 * which calls the view model's constructor with the same three arguments in the same order.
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
public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BillingApi> apiServiceProvider;

  /**
   * Typed as AppConfig; only its name differs from the matching configProvider field in the
   * sibling factories.
   */
  private final Provider<AppConfig> walletConfigProvider;

  public InvoiceViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> walletConfigProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.walletConfigProvider = walletConfigProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // No caching here: each get produces a new InvoiceViewModel.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), walletConfigProvider.get());
  }

  public static InvoiceViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> walletConfigProvider) {
    return new InvoiceViewModel_Factory(sessionStoreProvider, apiServiceProvider, walletConfigProvider);
  }

  public static InvoiceViewModel newInstance(SessionStore sessionStore, BillingApi apiService,
      AppConfig walletConfig) {
    // Callable directly with ready-made dependencies, skipping the providers.
    return new InvoiceViewModel(sessionStore, apiService, walletConfig);
  }
}
