/*
 * Supplies the CondoApi binding by taking a Retrofit from retrofitProvider and passing it to
 * ApplicationModule.provideAccessApiService. get() is the path the component calls. create()
 * builds the factory from the module and the provider. The static method lets a caller that
 * already holds a Retrofit skip the provider. Every call reaches the module again, so sharing one
 * CondoApi depends on whatever wraps this factory.
 */
package com.jalletia.residential.data.di;

import app.api.CondoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideAccessApiServiceFactory implements Factory<CondoApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideAccessApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CondoApi get() {
    // retrofitProvider.get() runs on each call, and whether it hands back the same Retrofit is up
    // to that provider.
    return provideAccessApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideAccessApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideAccessApiServiceFactory(module, retrofitProvider);
  }

  public static CondoApi provideAccessApiService(ApplicationModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null CondoApi.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessApiService(retrofit));
  }
}
