/*
 * Sets the sessionStore field on a OneTimeInviteDetailsFragment that already exists. create wraps
 * the provider, and injectMembers pulls one value from it and hands that value to the static
 * setter, which assigns the field.
 */
package com.jalletia.resi_visitor.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTimeInviteDetailsFragment_MembersInjector implements MembersInjector<OneTimeInviteDetailsFragment> {
  // Read anew on every injectMembers call; sharing of the store across fragments is decided by the
  // binding behind it.
  private final Provider<SessionStore> sessionStoreProvider;

  public OneTimeInviteDetailsFragment_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<OneTimeInviteDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new OneTimeInviteDetailsFragment_MembersInjector(sessionStoreProvider);}

  @Override
  public void injectMembers(OneTimeInviteDetailsFragment instance) {
    // Injecting the same fragment twice overwrites its store with whatever the provider returns on
    // the second call.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  // Ties this setter to the named field; that field must be visible from this package so the
  // direct assignment compiles.
  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment.sessionStore")
  public static void injectSessionStore(OneTimeInviteDetailsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
