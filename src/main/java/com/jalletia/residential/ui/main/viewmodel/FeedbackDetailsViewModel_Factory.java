/*
 * Builds FeedbackDetailsViewModel instances from a FeedbackApiService and an AppBuildConfig;
 * unlike the feedback factory, it takes no SessionStore. get() resolves both providers and passes
 * the values to newInstance, which calls the constructor in the same order.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.FeedbackApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackDetailsViewModel_Factory implements Factory<FeedbackDetailsViewModel> {
  private final Provider<FeedbackApiService> apiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  public FeedbackDetailsViewModel_Factory(Provider<FeedbackApiService> apiServiceProvider,
      Provider<AppBuildConfig> configProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FeedbackDetailsViewModel get() {
    // Both providers are queried on every call, so each get() returns a new view model.
    return newInstance(apiServiceProvider.get(), configProvider.get());
  }

  public static FeedbackDetailsViewModel_Factory create(
      Provider<FeedbackApiService> apiServiceProvider, Provider<AppBuildConfig> configProvider) {
    return new FeedbackDetailsViewModel_Factory(apiServiceProvider, configProvider);
  }

  public static FeedbackDetailsViewModel newInstance(FeedbackApiService apiService,
      AppBuildConfig config) {
    // Parameter order matches the constructor: service first, then configuration.
    return new FeedbackDetailsViewModel(apiService, config);
  }
}
