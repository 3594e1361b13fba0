/*
 * Supplies a CommunityApiService from BaseApplicationModule.provideCommunityApiService, given a
 * Retrofit resolved through its provider on each get(). The static method can be called with a
 * Retrofit already in hand; it calls the module and throws NullPointerException if the result is
 * null.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.CommunityApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Records the RetrofitDefault qualifier for this binding; changing the qualifier on the module
 * method changes which Retrofit binding is matched.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideCommunityApiServiceFactory implements Factory<CommunityApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * There are no null checks here, so a null module or provider fails only when get() runs.
   */
  public BaseApplicationModule_ProvideCommunityApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommunityApiService get() {
    // The Retrofit is fetched on every call and is never stored here.
    return provideCommunityApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideCommunityApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideCommunityApiServiceFactory(module, retrofitProvider);
  }

  public static CommunityApiService provideCommunityApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityApiService(retrofit));
  }
}
