/*
 * Maps AppBuildConfig to the ProfileConfig binding through
 * ApplicationModule.provideProfileBuildConfig. get() resolves the build config and hands it to the
 * static method, which makes the module call and rejects null. AppBuildConfig also feeds the
 * booking, login and build-config factories in this package.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import config.AppBuildConfig;

import config.ProfileConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideProfileBuildConfigFactory implements Factory<ProfileConfig> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideProfileBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ProfileConfig get() {
    // The build config is fetched and the module is invoked on every call, and no ProfileConfig is
    // retained.
    return provideProfileBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideProfileBuildConfigFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideProfileBuildConfigFactory(module, buildConfigProvider);
  }

  public static ProfileConfig provideProfileBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // NullPointerException is thrown when the module produces null, so callers always get a
    // ProfileConfig.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileBuildConfig(buildConfig));
  }
}
