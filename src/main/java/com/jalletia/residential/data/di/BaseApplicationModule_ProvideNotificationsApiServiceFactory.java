package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.NotificationsApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This records the RetrofitDefault qualifier on this binding. Altering it on the module method
 * changes which binding is matched. The Singleton scope is recorded only, and this class holds no
 * NotificationsApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class BaseApplicationModule_ProvideNotificationsApiServiceFactory implements Factory<NotificationsApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideNotificationsApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApiService get() {
    // The Retrofit is fetched from its provider on every call and is never held in a field.
    return provideNotificationsApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideNotificationsApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideNotificationsApiServiceFactory(module, retrofitProvider);
  }

  public static NotificationsApiService provideNotificationsApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    // A null from the module method fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsApiService(retrofit));
  }
}
