/*
 * Supplies the OkHttpClient bound under the OkhttpDoubled qualifier. It pulls an application
 * context, the session store, a logging interceptor and the build config from their providers and
 * hands them to BaseApplicationModule. The binding carries no scope, so every get() asks each
 * provider again and makes a fresh client. The RetrofitDoubled factory consumes this client, while
 * the RetrofitDefault chain uses the OkhttpDefault client instead.
 */
package com.jalletia.residential.data.di;

import android.content.Context;

import config.AppBuildConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import app.permissions.SessionStore;

/**
 * The empty scope entry marks the binding as unscoped. The ApplicationContext qualifier means the
 * Context handed in is the application one rather than an activity's.
 */
@ScopeMetadata
@QualifierMetadata({
  "com.jalletia.residential.data.di.BaseApplicationModule.OkhttpDoubled",
  "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class BaseApplicationModule_ProvideOkhttpDoubledClient$app_parkplaceReleaseFactory implements Factory<OkHttpClient> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideOkhttpDoubledClient$app_parkplaceReleaseFactory(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved afresh on each call, in argument order, before the module
    // method runs.
    return provideOkhttpDoubledClient$app_parkplaceRelease(module, contextProvider.get(), sessionStoreProvider.get(), httpLoggingInterceptorProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideOkhttpDoubledClient$app_parkplaceReleaseFactory create(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideOkhttpDoubledClient$app_parkplaceReleaseFactory(module, contextProvider, sessionStoreProvider, httpLoggingInterceptorProvider, buildConfigProvider);
  }

  public static OkHttpClient provideOkhttpDoubledClient$app_parkplaceRelease(
      BaseApplicationModule instance, Context context, SessionStore sessionStore,
      HttpLoggingInterceptor httpLoggingInterceptor, AppBuildConfig buildConfig) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing client fails
    // here rather than later inside Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpDoubledClient$app_parkplaceRelease(context, sessionStore, httpLoggingInterceptor, buildConfig));
  }
}
