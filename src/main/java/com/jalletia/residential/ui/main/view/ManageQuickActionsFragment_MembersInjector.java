/*
 * Hands a SessionStore from a Dagger provider to a ManageQuickActionsFragment: injectMembers calls
 * get() once and passes the result to injectSessionStore, which assigns the fragment's
 * sessionStore field.
 */
package com.jalletia.residential.ui.main.view;

import app.permissions.SessionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ManageQuickActionsFragment_MembersInjector implements MembersInjector<ManageQuickActionsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ManageQuickActionsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Only wraps the provider; nothing is requested from it until injectMembers runs on a fragment
   * instance.
   */
  public static MembersInjector<ManageQuickActionsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new ManageQuickActionsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ManageQuickActionsFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.ManageQuickActionsFragment.sessionStore")
  public static void injectSessionStore(ManageQuickActionsFragment instance,
      SessionStore sessionStore) {
    // Replaces whatever the field held before.
    instance.sessionStore = sessionStore;
  }
}
