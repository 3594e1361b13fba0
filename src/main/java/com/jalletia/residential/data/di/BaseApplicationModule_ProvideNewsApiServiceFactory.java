/*
 * Supplies a NewsApiService from BaseApplicationModule.provideNewsApiService, given a Retrofit.
 * get() looks the Retrofit up through its provider and passes it to the static method, which
 * callers may also use directly with a Retrofit they hold; a null from the module throws
 * NullPointerException.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.NewsApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Singleton scope is recorded only, so each get() runs the module method again;
 * RetrofitDefault marks the qualifier of this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideNewsApiServiceFactory implements Factory<NewsApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * There are no null checks, so bad arguments fail on get().
   */
  public BaseApplicationModule_ProvideNewsApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApiService get() {
    // The Retrofit is resolved on each call rather than at construction.
    return provideNewsApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideNewsApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideNewsApiServiceFactory(module, retrofitProvider);
  }

  public static NewsApiService provideNewsApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApiService(retrofit));
  }
}
