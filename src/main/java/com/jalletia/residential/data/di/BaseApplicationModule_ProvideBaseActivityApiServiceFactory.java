package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pi.RestClient;

import app.ui.base.BaseActivityApiService;

/**
 * This records the RetrofitDefault qualifier on this binding. Altering it on the module method
 * changes which binding is matched. The Singleton scope is recorded only, and no instance is
 * cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideBaseActivityApiServiceFactory implements Factory<BaseActivityApiService> {
  private final BaseApplicationModule module;

  private final Provider<RestClient> retrofitProvider;

  public BaseApplicationModule_ProvideBaseActivityApiServiceFactory(BaseApplicationModule module,
      Provider<RestClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseActivityApiService get() {
    // The RestClient is fetched on every call and is never held by this class.
    return provideBaseActivityApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideBaseActivityApiServiceFactory create(
      BaseApplicationModule module, Provider<RestClient> retrofitProvider) {
    return new BaseApplicationModule_ProvideBaseActivityApiServiceFactory(module, retrofitProvider);
  }

  public static BaseActivityApiService provideBaseActivityApiService(BaseApplicationModule instance,
      RestClient retrofit) {
    // A null BaseActivityApiService from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseActivityApiService(retrofit));
  }
}
