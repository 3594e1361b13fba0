package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fc.NewsApiService;

import javax.inject.Provider;

import pi.RestClient;

/**
 * This records the RetrofitDefault qualifier on this binding. Changing it on the module method
 * changes which binding is matched. The Singleton scope is recorded, but no instance is kept here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideNewsApiServiceFactory implements Factory<NewsApiService> {
  private final BaseApplicationModule module;

  private final Provider<RestClient> retrofitProvider;

  public BaseApplicationModule_ProvideNewsApiServiceFactory(BaseApplicationModule module,
      Provider<RestClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApiService get() {
    // The RestClient is resolved on each call rather than at construction.
    return provideNewsApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideNewsApiServiceFactory create(
      BaseApplicationModule module, Provider<RestClient> retrofitProvider) {
    return new BaseApplicationModule_ProvideNewsApiServiceFactory(module, retrofitProvider);
  }

  public static NewsApiService provideNewsApiService(BaseApplicationModule instance,
      RestClient retrofit) {
    // A null NewsApiService from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApiService(retrofit));
  }
}
