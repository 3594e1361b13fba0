/*
 * Supplies the SmartHomeApi binding by passing a Retrofit to
 * ApplicationModule.provideSmartControlsApiService. Unlike the other API factories here, it
 * records the RetrofitDoubled qualifier rather than RetrofitDefault, so it draws on a separately
 * qualified Retrofit. get() resolves that Retrofit and delegates to the static method for the
 * module call and the null check.
 */
package com.jalletia.residential.data.di;

import app.smarthome.SmartHomeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDoubled")
@DaggerGenerated
public final class ApplicationModule_ProvideSmartControlsApiServiceFactory implements Factory<SmartHomeApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideSmartControlsApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmartHomeApi get() {
    // The Retrofit is requested on every call, and the resulting SmartHomeApi is not kept.
    return provideSmartControlsApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideSmartControlsApiServiceFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideSmartControlsApiServiceFactory(module, retrofitProvider);
  }

  public static SmartHomeApi provideSmartControlsApiService(ApplicationModule instance,
      Retrofit retrofit) {
    // A null SmartHomeApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsApiService(retrofit));
  }
}
