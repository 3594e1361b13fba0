/*
 * Supplies the singleton UserApiService by resolving a RetrofitDefault Retrofit and handing it to
 * the module's provideUserApiService through the null-checking static method.
 */
package com.jalletia.residential.data.di;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import api.UserApiService;

/**
 * The scope is Singleton while the RetrofitDefault binding it depends on is unscoped. The Retrofit
 * is therefore made once for this service and not reused by the other services.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideUserApiServiceFactory implements Factory<UserApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideUserApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApiService get() {
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideUserApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApiService provideUserApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    // A null from the module becomes an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiService(retrofit));
  }
}
