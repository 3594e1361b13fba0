/*
 * Derives the Constants binding from AppBuildConfig through
 * ApplicationModule.provideBookingBuildConfig. The single dependency is read on every get() call
 * and forwarded to the static method, which makes the module call and the null check.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.defaults.Constants;

import javax.inject.Provider;

import config.AppBuildConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideBookingBuildConfigFactory implements Factory<Constants> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideBookingBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public Constants get() {
    // Each call builds through the module again, so one shared Constants depends on the component
    // caching this factory.
    return provideBookingBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideBookingBuildConfigFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideBookingBuildConfigFactory(module, buildConfigProvider);
  }

  public static Constants provideBookingBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingBuildConfig(buildConfig));
  }
}
