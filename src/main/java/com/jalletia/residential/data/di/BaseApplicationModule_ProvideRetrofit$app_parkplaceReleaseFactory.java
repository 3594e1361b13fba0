/*
 * Builds the Retrofit bound under RetrofitDefault from the OkhttpDefault client and the build
 * config. get() resolves both providers, and the static method calls the module and rejects a null
 * result.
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
 * Unscoped, so each get() builds a new Retrofit. The RetrofitDefault result is tied to the
 * OkhttpDefault client, not the doubled one. The profile, parking and user services all take
 * RetrofitDefault, so changing this pairing changes the client they all use.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.jalletia.residential.data.di.BaseApplicationModule.RetrofitDefault",
  "com.jalletia.residential.data.di.BaseApplicationModule.OkhttpDefault"
})
@DaggerGenerated
public final class BaseApplicationModule_ProvideRetrofit$app_parkplaceReleaseFactory implements Factory<Retrofit> {
  // Kept so get() can call the module's instance method; the static helper takes the module as an
  // explicit argument instead.
  private final BaseApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideRetrofit$app_parkplaceReleaseFactory(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Because this binding is unscoped, the client provider is queried on every call. Whether the
    // client itself is shared depends on how the OkhttpDefault binding is scoped.
    return provideRetrofit$app_parkplaceRelease(module, okHttpClientProvider.get(), buildConfigProvider.get());
  }

  // Only forwards to the constructor with the same arguments, so the component can wire the
  // factory either way.
  public static BaseApplicationModule_ProvideRetrofit$app_parkplaceReleaseFactory create(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideRetrofit$app_parkplaceReleaseFactory(module, okHttpClientProvider, buildConfigProvider);
  }

  public static Retrofit provideRetrofit$app_parkplaceRelease(BaseApplicationModule instance,
      OkHttpClient okHttpClient, AppBuildConfig buildConfig) {
    // A null Retrofit from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_parkplaceRelease(okHttpClient, buildConfig));
  }
}
