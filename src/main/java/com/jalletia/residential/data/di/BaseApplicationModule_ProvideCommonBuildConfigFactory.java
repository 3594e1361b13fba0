/*
 * Supplies an AppConfig from BaseApplicationModule.provideCommonBuildConfig, built from an
 * AppBuildConfig. get() resolves that input from its provider and passes it to the static method,
 * which calls the module and throws NullPointerException on a null result.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.config.AppConfig;

/**
 * The Singleton scope is only recorded here. This class keeps no AppConfig, so every get()
 * calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseApplicationModule_ProvideCommonBuildConfigFactory implements Factory<AppConfig> {
  private final BaseApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  /**
   * Stores the module and provider without checks, so a null for either surfaces only as a
   * NullPointerException on the first get().
   */
  public BaseApplicationModule_ProvideCommonBuildConfigFactory(BaseApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppConfig get() {
    // The input is fetched before the module call on every invocation, never at construction.
    return provideCommonBuildConfig(module, buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideCommonBuildConfigFactory create(
      BaseApplicationModule module, Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideCommonBuildConfigFactory(module, buildConfigProvider);
  }

  public static AppConfig provideCommonBuildConfig(BaseApplicationModule instance,
      AppBuildConfig buildConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonBuildConfig(buildConfig));
  }
}
