/*
 * Produces TransactionDetailsViewModel objects from three providers held in final fields. Each get
 * fetches a SessionStore, a BillingApi and an AppConfig and hands them to newInstance, which
 * invokes the view model constructor; create wraps the providers in a new factory, and newInstance
 * serves callers that already hold the dependencies.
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
public final class TransactionDetailsViewModel_Factory implements Factory<TransactionDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BillingApi> apiServiceProvider;

  private final Provider<AppConfig> configProvider;

  public TransactionDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<BillingApi> apiServiceProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    // A fresh view model is built on every call; the three provider lookups happen left to right
    // before construction.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static TransactionDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<BillingApi> apiServiceProvider,
      Provider<AppConfig> configProvider) {
    return new TransactionDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Argument order mirrors the view model constructor's parameter order.
   */
  public static TransactionDetailsViewModel newInstance(SessionStore sessionStore,
      BillingApi apiService, AppConfig config) {
    return new TransactionDetailsViewModel(sessionStore, apiService, config);
  }
}
