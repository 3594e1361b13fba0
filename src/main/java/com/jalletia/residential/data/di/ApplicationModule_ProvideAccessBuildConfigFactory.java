/*
 * Builds the ServerConfig binding by passing a Context and an AppBuildConfig to
 * ApplicationModule.provideAccessBuildConfig. Both providers are read inside get() on every call,
 * and the static method then makes the module call and checks for null. The factory keeps no
 * result, so repeated get() calls reach the module again.
 */
package com.jalletia.residential.data.di;

import android.content.Context;

import config.AppBuildConfig;
import app.config.ServerConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideAccessBuildConfigFactory implements Factory<ServerConfig> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideAccessBuildConfigFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ServerConfig get() {
    // The Context is resolved before the AppBuildConfig, matching the argument order of the module
    // method.
    return provideAccessBuildConfig(module, contextProvider.get(), buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideAccessBuildConfigFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideAccessBuildConfigFactory(module, contextProvider, buildConfigProvider);
  }

  public static ServerConfig provideAccessBuildConfig(ApplicationModule instance, Context context,
      AppBuildConfig buildConfig) {
    // A null ServerConfig from the module becomes a NullPointerException here. It never reaches
    // the access manager factory, which takes this type through its configProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessBuildConfig(context, buildConfig));
  }
}
