/*
 * Performs Dagger member injection for ManageSeasonParkingFragment, whose only injected field is
 * sessionStore. The provider stored at construction is asked for a value on each injectMembers
 * call, and injectSessionStore writes it.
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
public final class ManageSeasonParkingFragment_MembersInjector implements MembersInjector<ManageSeasonParkingFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ManageSeasonParkingFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ManageSeasonParkingFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new ManageSeasonParkingFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ManageSeasonParkingFragment instance) {
    // Makes a new get() per call, so two fragments get the same SessionStore only if the
    // provider's binding returns one shared instance.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment.sessionStore")
  public static void injectSessionStore(ManageSeasonParkingFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
