/*
 * Creates the DocumentRepository binding from a Retrofit via
 * ApplicationModule.provideHandbookApiService. get() pulls the Retrofit from retrofitProvider and
 * forwards it to the static method, which calls the module and rejects null. Because the
 * constructor only stores its arguments, the Retrofit is not requested until the first get() call.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.DocumentRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideHandbookApiServiceFactory implements Factory<DocumentRepository> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideHandbookApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentRepository get() {
    // The provider is consulted per call, and any reuse of the repository is left to whatever
    // wraps this factory.
    return provideHandbookApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideHandbookApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideHandbookApiServiceFactory(module, retrofitProvider);
  }

  public static DocumentRepository provideHandbookApiService(ApplicationModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null DocumentRepository from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandbookApiService(retrofit));
  }
}
