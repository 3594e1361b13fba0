/*
 * Supplies an HttpLoggingInterceptor by calling
 * BaseApplicationModule.getHttpLoggingInterceptor$app_parkplaceRelease, which takes no
 * dependencies; both get() and the static method go through the module instance.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * No scope is recorded and nothing is cached here, so each get() asks the module again and may
 * yield a new interceptor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory(
      BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return getHttpLoggingInterceptor$app_parkplaceRelease(module);
  }

  public static BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory(module);
  }

  public static HttpLoggingInterceptor getHttpLoggingInterceptor$app_parkplaceRelease(
      BaseApplicationModule instance) {
    // A null return from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.getHttpLoggingInterceptor$app_parkplaceRelease());
  }
}
