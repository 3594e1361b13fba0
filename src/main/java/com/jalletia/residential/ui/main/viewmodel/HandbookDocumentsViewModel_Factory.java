/*
 * Builds HandbookDocumentsViewModel instances from a SessionStore, a DocumentRepository and an
 * AppBuildConfig. The providers are captured once at construction. Each get() resolves them and
 * passes the values to newInstance, which calls the constructor in that order.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.DocumentRepository;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandbookDocumentsViewModel_Factory implements Factory<HandbookDocumentsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Despite its name, this provider supplies a DocumentRepository, and the matching constructor
   * parameter is also named apiService.
   */
  private final Provider<DocumentRepository> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public HandbookDocumentsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<DocumentRepository> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HandbookDocumentsViewModel get() {
    // Every call resolves the three providers again and returns a separate view model.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static HandbookDocumentsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<DocumentRepository> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    return new HandbookDocumentsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static HandbookDocumentsViewModel newInstance(SessionStore sessionStore,
      DocumentRepository apiService, AppBuildConfig config) {
    // Static route for callers that already hold all three dependencies.
    return new HandbookDocumentsViewModel(sessionStore, apiService, config);
  }
}
