/*
 * Yields the FeedbackApiService binding by passing a RetrofitDefault-qualified Retrofit to
 * ApplicationModule.provideFeedbackApiService. get() resolves the Retrofit and delegates to the
 * static method, which makes the module call and the null check. create() and the constructor only
 * store the module and the provider, so nothing is built until get() runs.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.FeedbackApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideFeedbackApiServiceFactory implements Factory<FeedbackApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideFeedbackApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApiService get() {
    // A new module call happens each time, because this class keeps no FeedbackApiService between
    // calls.
    return provideFeedbackApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideFeedbackApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideFeedbackApiServiceFactory(module, retrofitProvider);
  }

  public static FeedbackApiService provideFeedbackApiService(ApplicationModule instance,
      Retrofit retrofit) {
    // If the module returns null, NullPointerException is raised here rather than handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApiService(retrofit));
  }
}
