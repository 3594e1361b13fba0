/*
 * Injects two fields into a HandbookDocumentsFragment, config and sessionStore, each from its own
 * Dagger provider. injectMembers resolves and writes config first, then sessionStore, and each of
 * the two static helpers sets one field and can be used on its own.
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
public final class HandbookDocumentsFragment_MembersInjector implements MembersInjector<HandbookDocumentsFragment> {
  /**
   * Supplies the AppBuildConfig written to the fragment's config field.
   */
  private final Provider<AppBuildConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public HandbookDocumentsFragment_MembersInjector(Provider<AppBuildConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Takes the two providers in the same order as the constructor; their types differ, so swapping
   * them would not compile.
   */
  public static MembersInjector<HandbookDocumentsFragment> create(
      Provider<AppBuildConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new HandbookDocumentsFragment_MembersInjector(configProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(HandbookDocumentsFragment instance) {
    // If the config provider throws, sessionStore is never set, because the second provider is
    // only reached after the first write returns.
    injectConfig(instance, configProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.HandbookDocumentsFragment.config")
  public static void injectConfig(HandbookDocumentsFragment instance, AppBuildConfig config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.HandbookDocumentsFragment.sessionStore")
  public static void injectSessionStore(HandbookDocumentsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
