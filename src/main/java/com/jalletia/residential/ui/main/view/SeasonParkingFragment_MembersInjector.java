/*
 * Fills the sessionStore field of a SeasonParkingFragment that already exists. injectMembers pulls
 * one SessionStore from the held provider and passes it to the static injectSessionStore, which
 * assigns the field directly.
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
public final class SeasonParkingFragment_MembersInjector implements MembersInjector<SeasonParkingFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public SeasonParkingFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<SeasonParkingFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new SeasonParkingFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(SeasonParkingFragment instance) {
    // The provider is queried on every call, so whether two fragments share one store depends on
    // how that provider is scoped.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.SeasonParkingFragment.sessionStore")
  public static void injectSessionStore(SeasonParkingFragment instance, SessionStore sessionStore) {
    // A direct field write, so the target field must stay non-private and reachable from this
    // package.
    instance.sessionStore = sessionStore;
  }
}
