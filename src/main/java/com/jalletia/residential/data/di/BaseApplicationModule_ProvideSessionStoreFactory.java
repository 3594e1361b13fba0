/*
 * Supplies the singleton SessionStore from the application context and the build config. get()
 * resolves both, and the static method passes them to the module. The OkhttpDoubled client factory
 * takes this store as one of its inputs.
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

import app.permissions.SessionStore;

/**
 * Only the Context carries a qualifier, ApplicationContext, so the store is built against the
 * application and not a shorter-lived component. The Singleton scope makes the component hold one
 * store for all its users.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BaseApplicationModule_ProvideSessionStoreFactory implements Factory<SessionStore> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideSessionStoreFactory(BaseApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public SessionStore get() {
    return provideSessionStore(module, contextProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideSessionStoreFactory create(BaseApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideSessionStoreFactory(module, contextProvider, buildConfigProvider);
  }

  public static SessionStore provideSessionStore(BaseApplicationModule instance, Context context,
      AppBuildConfig buildConfig) {
    // A null store from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(context, buildConfig));
  }
}
