/*
 * Produces the ApiService binding by handing a RetrofitDefault-qualified Retrofit to
 * ApplicationModule.provideVisitorApiService. get() resolves the Retrofit and calls the static
 * method, which asks the module for the service and rejects null. The class stores only the module
 * and the provider and caches nothing.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import api.ApiService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideVisitorApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideVisitorApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The Retrofit is fetched and the module is called again on every invocation.
    return provideVisitorApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideVisitorApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideVisitorApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideVisitorApiService(ApplicationModule instance, Retrofit retrofit) {
    // NullPointerException is thrown here if the module returns a null ApiService.
    return Preconditions.checkNotNullFromProvides(instance.provideVisitorApiService(retrofit));
  }
}
