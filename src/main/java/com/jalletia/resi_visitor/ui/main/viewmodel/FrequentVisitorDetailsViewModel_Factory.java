/*
 * Builds FrequentVisitorDetailsViewModel instances. get pulls an ApiService and an AppConfig from
 * the stored providers and passes them to newInstance, which calls the constructor. create bundles
 * providers into a factory, while newInstance lets callers that already hold both values skip the
 * providers.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel;

import api.ApiService;
import app.config.AppConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrequentVisitorDetailsViewModel_Factory implements Factory<FrequentVisitorDetailsViewModel> {
  // Read on every get call, so each view model receives whatever ApiService the binding supplies
  // at that moment.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfig> visitorConfigProvider;

  public FrequentVisitorDetailsViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> visitorConfigProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.visitorConfigProvider = visitorConfigProvider;
  }

  @Override
  public FrequentVisitorDetailsViewModel get() {
    // Each call constructs a new view model; providers are read in constructor order, API service
    // first and configuration second.
    return newInstance(apiServiceProvider.get(), visitorConfigProvider.get());
  }

  public static FrequentVisitorDetailsViewModel_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<AppConfig> visitorConfigProvider) {
    return new FrequentVisitorDetailsViewModel_Factory(apiServiceProvider, visitorConfigProvider);
  }

  // Argument order must follow the view model constructor, (apiService, visitorConfig); swapping
  // them would not compile because the types differ.
  public static FrequentVisitorDetailsViewModel newInstance(ApiService apiService,
      AppConfig visitorConfig) {
    return new FrequentVisitorDetailsViewModel(apiService, visitorConfig);
  }
}
