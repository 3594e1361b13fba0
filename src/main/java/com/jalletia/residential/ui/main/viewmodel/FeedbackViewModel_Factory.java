/*
 * Builds FeedbackViewModel instances. The constructor keeps providers for a SessionStore, a
 * FeedbackApiService and an AppBuildConfig, and each get() resolves all three and hands them to
 * newInstance, which forwards them to the constructor in that order. It uses the same service type
 * as the feedback details factory but also needs the session store.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.FeedbackApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<FeedbackApiService> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public FeedbackViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<FeedbackApiService> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Providers are read left to right on each call, and nothing is kept between calls.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<FeedbackApiService> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    return new FeedbackViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Static, so the view model can be built directly from dependencies that are already available.
   */
  public static FeedbackViewModel newInstance(SessionStore sessionStore,
      FeedbackApiService apiService, AppBuildConfig config) {
    return new FeedbackViewModel(sessionStore, apiService, config);
  }
}
