/*
 * Supplies an AppConfig from ApplicationModule.provideWalletBuildConfig. get() resolves an
 * AppBuildConfig from its provider and passes it to the static method, which calls the module and
 * rejects a null result.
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
 * The Singleton scope is only recorded here. This class holds no AppConfig, so every get()
 * runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideWalletBuildConfigFactory implements Factory<AppConfig> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideWalletBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppConfig get() {
    // The AppBuildConfig is looked up anew on each call, so the module receives whatever its
    // provider returns at that moment.
    return provideWalletBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideWalletBuildConfigFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideWalletBuildConfigFactory(module, buildConfigProvider);
  }

  public static AppConfig provideWalletBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // Throws NullPointerException when the module method returns null, so callers never receive a
    // null AppConfig.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletBuildConfig(buildConfig));
  }
}
