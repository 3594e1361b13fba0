/*
 * Injects a SessionStore into RoutineListFragment by setting its sessionStore field with a store
 * that injectMembers takes from the provider.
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
public final class RoutineListFragment_MembersInjector implements MembersInjector<RoutineListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public RoutineListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<RoutineListFragment> create(Provider<SessionStore> sessionStoreProvider) {
    // Callers get the interface type, not this concrete class.
    return new RoutineListFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(RoutineListFragment instance) {
    // The provider is asked here, on each injection, and never in the constructor.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutineListFragment.sessionStore")
  public static void injectSessionStore(RoutineListFragment instance, SessionStore sessionStore) {
    // The static method can also be called with a store already in hand, without going through the
    // provider.
    instance.sessionStore = sessionStore;
  }
}
