/*
 * Fills the sessionStore field of ManageScenesFragment: the constructor or create keeps a
 * SessionStore provider, and each injectMembers call draws one store and hands it to
 * injectSessionStore.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import app.permissions.SessionStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ManageScenesFragment_MembersInjector implements MembersInjector<ManageScenesFragment> {
  /**
   * Left unread until injection, so building this object does not ask for a store.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public ManageScenesFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ManageScenesFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new ManageScenesFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ManageScenesFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment.sessionStore")
  public static void injectSessionStore(ManageScenesFragment instance, SessionStore sessionStore) {
    // Writes the field directly, so the fragment's sessionStore must stay visible to this package.
    instance.sessionStore = sessionStore;
  }
}
