/*
 * Builds the Retrofit bound under RetrofitDoubled from the OkhttpDoubled client and the build
 * config. get() pulls both from their providers, and the static method hands them to the module
 * and refuses a null result.
 */
package com.jalletia.residential.data.di;

import retrofit2.Retrofit;

import config.AppBuildConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unscoped: each get() makes a new Retrofit. The RetrofitDoubled result is built on the
 * OkhttpDoubled client, which keeps it apart from the RetrofitDefault chain used by the profile,
 * parking and user services.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDoubled",
  "com.jalletia.residential.data.di.BaseApplicationModule.OkhttpDoubled"
})
@DaggerGenerated
public final class BaseApplicationModule_ProvideRetrofitDoubled$app_parkplaceReleaseFactory implements Factory<Retrofit> {
  // The module instance whose provideRetrofitDoubled method does the actual construction.
  private final BaseApplicationModule module;

  // This provider is the OkhttpDoubled one, which is itself unscoped, so each get() here also
  // leads to a brand-new OkHttpClient.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideRetrofitDoubled$app_parkplaceReleaseFactory(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on each call, client before config.
    return provideRetrofitDoubled$app_parkplaceRelease(module, okHttpClientProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideRetrofitDoubled$app_parkplaceReleaseFactory create(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideRetrofitDoubled$app_parkplaceReleaseFactory(module, okHttpClientProvider, buildConfigProvider);
  }

  public static Retrofit provideRetrofitDoubled$app_parkplaceRelease(
      BaseApplicationModule instance, OkHttpClient okHttpClient, AppBuildConfig buildConfig) {
    // A null from the module method throws here, so nothing downstream receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitDoubled$app_parkplaceRelease(okHttpClient, buildConfig));
  }
}
