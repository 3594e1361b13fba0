/*
 * Feeds the smart-controls side of the graph, because the DrarezaConfig made here is what the
 * smart-controls manager factory reads through its configProvider. get() resolves the Context and
 * AppBuildConfig providers and passes them, with the module, to the static method. It mirrors the
 * access ServerConfig factory, taking the same two inputs but calling
 * provideSmartControlsBuildConfig.
 */
package com.jalletia.residential.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import drareza.device.DrarezaConfig;

import javax.inject.Provider;

import config.AppBuildConfig;

/**
 * Builds DrarezaConfig from the application Context and AppBuildConfig. No caching happens
 * here, so one shared config depends on the component wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideSmartControlsBuildConfigFactory implements Factory<DrarezaConfig> {
  private final ApplicationModule module;

  /**
   * This provider is expected to serve the application Context named by the ApplicationContext
   * qualifier.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideSmartControlsBuildConfigFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public DrarezaConfig get() {
    // The Context is resolved before the AppBuildConfig, in the module method's argument order. If
    // the Context provider throws, the build config is never requested.
    return provideSmartControlsBuildConfig(module, contextProvider.get(), buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideSmartControlsBuildConfigFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    // create() only stores the three arguments, so no config is built until get() is called.
    return new ApplicationModule_ProvideSmartControlsBuildConfigFactory(module, contextProvider, buildConfigProvider);
  }

  /**
   * Callers that already hold a Context and an AppBuildConfig can call this method directly and
   * skip both providers.
   */
  public static DrarezaConfig provideSmartControlsBuildConfig(ApplicationModule instance,
      Context context, AppBuildConfig buildConfig) {
    // A null DrarezaConfig from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsBuildConfig(context, buildConfig));
  }
}
