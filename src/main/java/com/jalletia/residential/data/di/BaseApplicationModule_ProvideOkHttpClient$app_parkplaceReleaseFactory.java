/*
 * Supplies an OkHttpClient from BaseApplicationModule.provideOkHttpClient$app_parkplaceRelease,
 * which takes a Context, a SessionStore, an HttpLoggingInterceptor and an AppBuildConfig. get()
 * resolves all four from their providers and passes them to the static method, which calls the
 * module and throws NullPointerException if it returns null. The interceptor and build config
 * inputs are the types that the logging interceptor and build config factories in this package
 * supply.
 */
package com.jalletia.residential.data.di;

import okhttp3.OkHttpClient;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import config.AppBuildConfig;

import okhttp3.logging.HttpLoggingInterceptor;

import app.permissions.SessionStore;

/**
 * No scope is recorded, so every get() calls the module method again and may yield a new
 * OkHttpClient. Both the OkhttpDefault and ApplicationContext qualifiers are part of the
 * binding keys, so changing either one changes which bindings are matched.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.jalletia.residential.data.di.BaseApplicationModule.OkhttpDefault",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class BaseApplicationModule_ProvideOkHttpClient$app_parkplaceReleaseFactory implements Factory<OkHttpClient> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  // The four providers are stored unchecked and none is called here, so their lookups wait until
  // get(), and a null one fails there.
  public BaseApplicationModule_ProvideOkHttpClient$app_parkplaceReleaseFactory(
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
    // Arguments are evaluated left to right, so on every call the providers run in the order
    // context, session store, interceptor, build config; if one throws, the later ones are not
    // called and the module is never reached.
    return provideOkHttpClient$app_parkplaceRelease(module, contextProvider.get(), sessionStoreProvider.get(), httpLoggingInterceptorProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideOkHttpClient$app_parkplaceReleaseFactory create(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideOkHttpClient$app_parkplaceReleaseFactory(module, contextProvider, sessionStoreProvider, httpLoggingInterceptorProvider, buildConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient$app_parkplaceRelease(
      BaseApplicationModule instance, Context context, SessionStore sessionStore,
      HttpLoggingInterceptor httpLoggingInterceptor, AppBuildConfig buildConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_parkplaceRelease(context, sessionStore, httpLoggingInterceptor, buildConfig));
  }
}
