/*
 * Supplies an EVChargingApiService from BaseApplicationModule.provideEVChargingApiService, built
 * on a Retrofit taken from its provider at each get(). The static method makes the module call
 * itself and throws NullPointerException when the module returns null, so a caller never sees a
 * null service.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.EVChargingApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Singleton scope and RetrofitDefault qualifier are only recorded; this class keeps no
 * service, so every get() builds through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideEVChargingApiServiceFactory implements Factory<EVChargingApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Arguments are stored unchecked, so nulls surface only on get().
   */
  public BaseApplicationModule_ProvideEVChargingApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EVChargingApiService get() {
    // The Retrofit is fetched on every call and is never held in a field.
    return provideEVChargingApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideEVChargingApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideEVChargingApiServiceFactory(module, retrofitProvider);
  }

  public static EVChargingApiService provideEVChargingApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEVChargingApiService(retrofit));
  }
}
