/*
 * Builds CommunityViewModel instances. The constructor only stores providers for a SessionStore, a
 * CommunityApiService and an AppBuildConfig. Nothing is resolved until get(), which queries all
 * three and hands the values to newInstance, and newInstance passes them to the view model's
 * constructor in that same order.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.CommunityApiService;

import javax.inject.Provider;

import app.permissions.SessionStore;

import config.AppBuildConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CommunityApiService> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public CommunityViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<CommunityApiService> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CommunityViewModel get() {
    // Each call resolves every provider again and returns a separate view model. Arguments are
    // evaluated left to right.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static CommunityViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<CommunityApiService> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    return new CommunityViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without any
   * providers.
   */
  public static CommunityViewModel newInstance(SessionStore sessionStore,
      CommunityApiService apiService, AppBuildConfig config) {
    return new CommunityViewModel(sessionStore, apiService, config);
  }
}
