/*
 * Sets sessionStore and buildConfig on a BaseSplashScreenActivity. The injector keeps one Provider
 * for each value and, on injectMembers, queries both and passes the results to two static setters.
 * Other code can call those setters alone to set a single field.
 */
package com.jalletia.residential.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;
import config.AppBuildConfig;

@QualifierMetadata
@DaggerGenerated
public final class BaseSplashScreenActivity_MembersInjector implements MembersInjector<BaseSplashScreenActivity> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseSplashScreenActivity_MembersInjector(
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<BaseSplashScreenActivity> create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseSplashScreenActivity_MembersInjector(sessionStoreProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(BaseSplashScreenActivity instance) {
    // sessionStore is assigned before buildConfig, and each provider's get() runs once per
    // injection call.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.base.BaseSplashScreenActivity.buildConfig")
  public static void injectBuildConfig(BaseSplashScreenActivity instance,
      AppBuildConfig buildConfig) {
    // The value is written as given, with no null check, so the buildConfig field must be
    // accessible from this package.
    instance.buildConfig = buildConfig;
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.base.BaseSplashScreenActivity.sessionStore")
  public static void injectSessionStore(BaseSplashScreenActivity instance,
      SessionStore sessionStore) {
    // This setter is static, like injectBuildConfig, so it needs no injector object to set the
    // field.
    instance.sessionStore = sessionStore;
  }
}
