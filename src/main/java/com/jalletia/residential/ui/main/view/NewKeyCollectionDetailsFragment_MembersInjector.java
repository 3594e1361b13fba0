/*
 * Dagger member injector that writes one SessionStore into a NewKeyCollectionDetailsFragment's
 * sessionStore field. The provider is kept from construction and resolved afresh each time
 * injectMembers runs, and the value passes through the static injectSessionStore.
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
public final class NewKeyCollectionDetailsFragment_MembersInjector implements MembersInjector<NewKeyCollectionDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Holds the provider without calling it, so constructing the injector triggers no SessionStore
   * lookup.
   */
  public NewKeyCollectionDetailsFragment_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<NewKeyCollectionDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new NewKeyCollectionDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NewKeyCollectionDetailsFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment.sessionStore")
  public static void injectSessionStore(NewKeyCollectionDetailsFragment instance,
      SessionStore sessionStore) {
    // Field assignment only; the field must not be private for this line to compile.
    instance.sessionStore = sessionStore;
  }
}
