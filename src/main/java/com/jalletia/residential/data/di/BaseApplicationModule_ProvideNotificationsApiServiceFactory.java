package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import fc.NotificationApiService;

import javax.inject.Provider;

import pi.RestClient;

/**
 * This records the RetrofitDefault qualifier on this binding. Altering it on the module method
 * changes which binding is matched. The Singleton scope is recorded only, and this class holds no
 * NotificationApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideNotificationsApiServiceFactory implements Factory<NotificationApiService> {
  private final BaseApplicationModule module;

  private final Provider<RestClient> retrofitProvider;

  public BaseApplicationModule_ProvideNotificationsApiServiceFactory(BaseApplicationModule module,
      Provider<RestClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApiService get() {
    // The RestClient is fetched from its provider on every call and is never held in a field.
    return provideNotificationsApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideNotificationsApiServiceFactory create(
      BaseApplicationModule module, Provider<RestClient> retrofitProvider) {
    return new BaseApplicationModule_ProvideNotificationsApiServiceFactory(module, retrofitProvider);
  }

  public static NotificationApiService provideNotificationsApiService(BaseApplicationModule instance,
      RestClient retrofit) {
    // A null from the module method fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApiService(retrofit));
  }
}
