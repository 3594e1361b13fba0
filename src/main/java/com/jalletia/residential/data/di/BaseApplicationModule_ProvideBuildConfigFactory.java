/*
 * Supplies the AppBuildConfig by calling BaseApplicationModule.provideBuildConfig, which takes no
 * dependencies; this is the type that the AppConfig and OkHttpClient factories in this package ask
 * for.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import config.AppBuildConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseApplicationModule_ProvideBuildConfigFactory implements Factory<AppBuildConfig> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideBuildConfigFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppBuildConfig get() {
    // Each call runs the module method again; the Singleton scope is only recorded and no instance
    // is kept.
    return provideBuildConfig(module);
  }

  public static BaseApplicationModule_ProvideBuildConfigFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideBuildConfigFactory(module);
  }

  public static AppBuildConfig provideBuildConfig(BaseApplicationModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }
}
