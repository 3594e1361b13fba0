/*
 * Supplies a BillingApi through ApplicationModule. get() resolves a Retrofit from its provider and
 * hands it to the static provideWalletApiService, which calls the module method and throws
 * NullPointerException if that returns null. Neither the constructor nor create checks for null,
 * so a null module or provider only fails when get() runs.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

import billing.api.BillingApi;

/**
 * Records the RetrofitDefault qualifier tied to this binding; changing it on the module method
 * changes which Retrofit binding is matched.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideWalletApiServiceFactory implements Factory<BillingApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideWalletApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillingApi get() {
    // The Retrofit is fetched on every call and never stored in this class.
    return provideWalletApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideWalletApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideWalletApiServiceFactory(module, retrofitProvider);
  }

  public static BillingApi provideWalletApiService(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletApiService(retrofit));
  }
}
