/*
 * Builds InvoiceDetailsViewModel objects from three providers. The instance path keeps the
 * providers and, on every get, draws a SessionStore, a BillingApi and an AppConfig, then passes
 * them through newInstance to the view model's constructor; create is a static shorthand for the
 * constructor, and newInstance can be used on its own when the three dependencies are already at
 * hand.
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
public final class InvoiceDetailsViewModel_Factory implements Factory<InvoiceDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BillingApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public InvoiceDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public InvoiceDetailsViewModel get() {
    // Providers are asked in constructor-argument order; whether repeated calls return shared
    // objects depends on each provider.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static InvoiceDetailsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    return new InvoiceDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static InvoiceDetailsViewModel newInstance(SessionStore sessionStore, BillingApi apiService,
      AppConfig config) {
    return new InvoiceDetailsViewModel(sessionStore, apiService, config);
  }
}
