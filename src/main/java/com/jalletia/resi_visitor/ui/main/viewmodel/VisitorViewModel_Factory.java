/*
 * Builds VisitorViewModel instances. get pulls an ApiService and an AppConfig from the stored
 * providers and passes them to newInstance, which calls the constructor. create wraps providers
 * into a factory, and newInstance builds from values the caller already holds.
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
public final class VisitorViewModel_Factory implements Factory<VisitorViewModel> {
  // Read on every get call; sharing of the API service is decided by the binding behind this
  // provider.
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfig> visitorConfigProvider;

  public VisitorViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> visitorConfigProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.visitorConfigProvider = visitorConfigProvider;
  }

  @Override
  public VisitorViewModel get() {
    // A new view model is built on each call, with the API service read before the configuration
    // to match constructor order.
    return newInstance(apiServiceProvider.get(), visitorConfigProvider.get());
  }

  public static VisitorViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> visitorConfigProvider) {
    return new VisitorViewModel_Factory(apiServiceProvider, visitorConfigProvider);
  }

  // Argument order mirrors the constructor (apiService, visitorConfig); the differing types make a
  // swapped call fail to compile.
  public static VisitorViewModel newInstance(ApiService apiService, AppConfig visitorConfig) {
    return new VisitorViewModel(apiService, visitorConfig);
  }
}
