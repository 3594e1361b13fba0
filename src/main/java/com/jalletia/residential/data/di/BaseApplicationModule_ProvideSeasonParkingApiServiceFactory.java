/*
 * Supplies the singleton SeasonParkingApiService by resolving a RetrofitDefault Retrofit and
 * passing it to the module's provideSeasonParkingApiService. The static method guards against a
 * null result.
 */
package com.jalletia.residential.data.di;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import api.SeasonParkingApiService;

/**
 * The service is singleton-scoped but its Retrofit is not. The component therefore builds one
 * Retrofit for this service, separate from the ones built for the profile and user services.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideSeasonParkingApiServiceFactory implements Factory<SeasonParkingApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideSeasonParkingApiServiceFactory(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeasonParkingApiService get() {
    return provideSeasonParkingApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideSeasonParkingApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideSeasonParkingApiServiceFactory(module, retrofitProvider);
  }

  public static SeasonParkingApiService provideSeasonParkingApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    // Throws rather than returning null if the module yields no service.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonParkingApiService(retrofit));
  }
}
