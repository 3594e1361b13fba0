/*
 * Fills two fields of a KeyCollectionDetailsFragment, buildConfig and sessionStore, from Dagger
 * providers held since construction. injectMembers resolves them in that order, one get() each,
 * and routes each value through its own static setter, which code outside Dagger may also call.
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
public final class KeyCollectionDetailsFragment_MembersInjector implements MembersInjector<KeyCollectionDetailsFragment> {
  /**
   * Source of the AppBuildConfig placed in the fragment's buildConfig field.
   */
  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public KeyCollectionDetailsFragment_MembersInjector(
      Provider<AppBuildConfig> buildConfigProvider, Provider<SessionStore> sessionStoreProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<KeyCollectionDetailsFragment> create(
      Provider<AppBuildConfig> buildConfigProvider, Provider<SessionStore> sessionStoreProvider) {
    return new KeyCollectionDetailsFragment_MembersInjector(buildConfigProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(KeyCollectionDetailsFragment instance) {
    // buildConfig is written before sessionStore, so a failure in the first provider leaves both
    // fields untouched and a failure in the second leaves only buildConfig set.
    injectBuildConfig(instance, buildConfigProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment.buildConfig")
  public static void injectBuildConfig(KeyCollectionDetailsFragment instance,
      AppBuildConfig buildConfig) {
    // Plain field write with no check, so the field must not be private.
    instance.buildConfig = buildConfig;
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment.sessionStore")
  public static void injectSessionStore(KeyCollectionDetailsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
