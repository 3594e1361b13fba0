/*
 * Builds HandbookViewModel instances with the same three dependency types as the handbook
 * documents factory: a SessionStore, a DocumentRepository and an AppBuildConfig. get() resolves
 * the stored providers and hands the values to newInstance, which calls the constructor in the
 * same order.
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
public final class HandbookViewModel_Factory implements Factory<HandbookViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Named apiServiceProvider, but it provides a DocumentRepository.
   */
  private final Provider<DocumentRepository> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public HandbookViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<DocumentRepository> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public HandbookViewModel get() {
    // No caching: each call queries all three providers and builds a new view model.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static HandbookViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<DocumentRepository> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    return new HandbookViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static HandbookViewModel newInstance(SessionStore sessionStore,
      DocumentRepository apiService, AppBuildConfig config) {
    // Arguments go to the constructor by position, in the same order as the providers.
    return new HandbookViewModel(sessionStore, apiService, config);
  }
}
