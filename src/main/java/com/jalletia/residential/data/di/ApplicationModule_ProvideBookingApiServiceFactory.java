/*
 * Produces the BookingApi binding. get() takes a Retrofit from retrofitProvider and passes it,
 * together with the module, to the static provideBookingApiService. That method asks
 * ApplicationModule to build the service and checks the result for null. It shares the
 * RetrofitDefault qualifier with the access, feedback, handbook and visitor API factories.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.BookingApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideBookingApiServiceFactory implements Factory<BookingApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideBookingApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingApi get() {
    // The Retrofit is resolved on every call, and the factory does not hold on to the BookingApi
    // it returns.
    return provideBookingApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideBookingApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideBookingApiServiceFactory(module, retrofitProvider);
  }

  public static BookingApi provideBookingApiService(ApplicationModule instance, Retrofit retrofit) {
    // A null BookingApi from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingApiService(retrofit));
  }
}
