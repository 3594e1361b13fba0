/*
 * Member injector for KeyCollectionFragment that sets buildConfig and then sessionStore. The
 * constructor or create captures both providers, and nothing is resolved until injectMembers calls
 * get() on each.
 */
package com.jalletia.residential.ui.main.view;

import app.permissions.SessionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import config.AppBuildConfig;

@QualifierMetadata
@DaggerGenerated
public final class KeyCollectionFragment_MembersInjector implements MembersInjector<KeyCollectionFragment> {
  /**
   * Each injection calls get() on this provider, so whether fragments share one AppBuildConfig is
   * decided by its binding, not here.
   */
  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public KeyCollectionFragment_MembersInjector(Provider<AppBuildConfig> buildConfigProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<KeyCollectionFragment> create(
      Provider<AppBuildConfig> buildConfigProvider, Provider<SessionStore> sessionStoreProvider) {
    return new KeyCollectionFragment_MembersInjector(buildConfigProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(KeyCollectionFragment instance) {
    injectBuildConfig(instance, buildConfigProvider.get());
    // Runs only after the buildConfig write has returned, so a throwing config provider leaves
    // sessionStore unset.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.KeyCollectionFragment.buildConfig")
  public static void injectBuildConfig(KeyCollectionFragment instance, AppBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.KeyCollectionFragment.sessionStore")
  public static void injectSessionStore(KeyCollectionFragment instance,
      SessionStore sessionStore) {
    // Overwrites any value already in the field.
    instance.sessionStore = sessionStore;
  }
}
