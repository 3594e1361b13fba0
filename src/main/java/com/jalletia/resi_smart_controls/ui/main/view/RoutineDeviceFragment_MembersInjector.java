/*
 * Provides RoutineDeviceFragment with a SessionStore. The provider is kept at construction, and
 * injectMembers passes the store it yields to injectSessionStore, which sets the fragment's
 * sessionStore field.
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
public final class RoutineDeviceFragment_MembersInjector implements MembersInjector<RoutineDeviceFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public RoutineDeviceFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<RoutineDeviceFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new RoutineDeviceFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(RoutineDeviceFragment instance) {
    // A new lookup for each fragment injected; how long the store lives follows the provider's
    // binding.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment.sessionStore")
  public static void injectSessionStore(RoutineDeviceFragment instance, SessionStore sessionStore) {
    // A direct write, so the fragment's field must be reachable from this package.
    instance.sessionStore = sessionStore;
  }
}
