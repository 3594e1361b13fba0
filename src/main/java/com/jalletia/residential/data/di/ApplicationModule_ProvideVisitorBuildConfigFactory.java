/*
 * Supplies an AppConfig that ApplicationModule builds from an AppBuildConfig. get() pulls the
 * AppBuildConfig from its provider and passes it to the static provideVisitorBuildConfig, which
 * calls the module method and rejects a null result.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideVisitorBuildConfigFactory implements Factory<AppConfig> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideVisitorBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AppConfig get() {
    // No AppConfig is kept in a field, so each call runs the module method again; the Singleton
    // scope above is only recorded, not enforced here.
    return provideVisitorBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideVisitorBuildConfigFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideVisitorBuildConfigFactory(module, buildConfigProvider);
  }

  public static AppConfig provideVisitorBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // A null from the module throws NullPointerException, and so does a null instance.
    return Preconditions.checkNotNullFromProvides(instance.provideVisitorBuildConfig(buildConfig));
  }
}
