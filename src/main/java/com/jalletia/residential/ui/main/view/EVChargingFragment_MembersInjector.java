/*
 * Writes a SessionStore into an EVChargingFragment for Dagger. injectMembers pulls one value from
 * the stored provider and passes it to the static injectSessionStore, which does the plain field
 * assignment.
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
public final class EVChargingFragment_MembersInjector implements MembersInjector<EVChargingFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public EVChargingFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<EVChargingFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new EVChargingFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(EVChargingFragment instance) {
    // Calls get() anew on every injection, so whether two fragments end up sharing one
    // SessionStore depends on the provider's binding scope, not on this class.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.EVChargingFragment.sessionStore")
  public static void injectSessionStore(EVChargingFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
