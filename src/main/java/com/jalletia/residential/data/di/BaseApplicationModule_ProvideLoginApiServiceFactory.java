/*
 * Supplies an AuthenticationApi from app.authentication through
 * BaseApplicationModule.provideLoginApiService, built on a Retrofit from its provider. The static
 * method calls the module and throws NullPointerException if it returns null.
 */
package com.jalletia.residential.data.di;

import app.authentication.AuthenticationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This AuthenticationApi is a different type from the app.ui.base one served by the base activity
 * factory, so the two bindings do not collide; RetrofitDefault and Singleton are only recorded,
 * and this class holds no service instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideLoginApiServiceFactory implements Factory<AuthenticationApi> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideLoginApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationApi get() {
    // The Retrofit is fetched on every call and is never stored in this class.
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideLoginApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static AuthenticationApi provideLoginApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
  }
}
