/*
 * Dagger member injector for HandbookFragment: it keeps a SessionStore provider and, each time
 * injectMembers runs, writes one value from it into the fragment's sessionStore field through
 * injectSessionStore.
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
public final class HandbookFragment_MembersInjector implements MembersInjector<HandbookFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public HandbookFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<HandbookFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new HandbookFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(HandbookFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.HandbookFragment.sessionStore")
  public static void injectSessionStore(HandbookFragment instance, SessionStore sessionStore) {
    // The field is replaced outright, so injecting the same fragment twice leaves it holding the
    // second value obtained.
    instance.sessionStore = sessionStore;
  }
}
