/*
 * Turns AppBuildConfig into the AppConfig binding by way of
 * ApplicationModule.provideLoginBuildConfig. get() reads the build config from its provider and
 * passes it to the static method, which makes the module call and the null check. The factory
 * stores only the module and that provider.
 */
package com.jalletia.residential.data.di;

import app.config.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import config.AppBuildConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideLoginBuildConfigFactory implements Factory<AppConfig> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideLoginBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppConfig get() {
    // Every call re-reads the provider and asks the module for a fresh result.
    return provideLoginBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideLoginBuildConfigFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideLoginBuildConfigFactory(module, buildConfigProvider);
  }

  public static AppConfig provideLoginBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // A null AppConfig from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginBuildConfig(buildConfig));
  }
}
