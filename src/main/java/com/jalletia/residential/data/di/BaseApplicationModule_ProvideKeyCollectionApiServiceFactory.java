/*
 * Supplies a KeyCollectionApiService through BaseApplicationModule.provideKeyCollectionApiService
 * from a Retrofit. get() fetches the Retrofit and delegates to the static method, which also
 * serves callers that already hold one. A null from the module throws NullPointerException.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.KeyCollectionApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Singleton scope is only recorded and RetrofitDefault marks this binding's qualifier; no
 * service is kept here, so each get() calls the module again and may return a new instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideKeyCollectionApiServiceFactory implements Factory<KeyCollectionApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Nothing is checked for null at construction.
   */
  public BaseApplicationModule_ProvideKeyCollectionApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KeyCollectionApiService get() {
    // The Retrofit is resolved from its provider on each call, not at construction.
    return provideKeyCollectionApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideKeyCollectionApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideKeyCollectionApiServiceFactory(module, retrofitProvider);
  }

  public static KeyCollectionApiService provideKeyCollectionApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyCollectionApiService(retrofit));
  }
}
