/*
 * Supplies the singleton ProfileApiService by taking a Retrofit bound under RetrofitDefault and
 * passing it to the module's provideProfileApiService. The static method does the null-checked
 * work, and get() only resolves the provider first.
 */
package com.jalletia.residential.data.di;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import profileapi.ProfileApiService;

/**
 * get() does no caching itself. The Singleton scope recorded here is what lets the component keep
 * one service, so the unscoped Retrofit it needs is built once for it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideProfileApiServiceFactory implements Factory<ProfileApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideProfileApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApiService get() {
    return provideProfileApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideProfileApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideProfileApiServiceFactory(module, retrofitProvider);
  }

  public static ProfileApiService provideProfileApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    // A null from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApiService(retrofit));
  }
}
