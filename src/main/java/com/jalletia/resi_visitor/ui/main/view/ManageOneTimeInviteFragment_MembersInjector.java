/*
 * Sets the sessionStore field on a ManageOneTimeInviteFragment that already exists. injectMembers
 * reads the single provider and passes the value to the static setter, which can also be called
 * directly.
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
public final class ManageOneTimeInviteFragment_MembersInjector implements MembersInjector<ManageOneTimeInviteFragment> {
  // Queried on each injectMembers call, so a repeated injection can replace the fragment's store
  // with a different instance if the binding is unscoped.
  private final Provider<SessionStore> sessionStoreProvider;

  public ManageOneTimeInviteFragment_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ManageOneTimeInviteFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new ManageOneTimeInviteFragment_MembersInjector(sessionStoreProvider);}

  @Override
  public void injectMembers(ManageOneTimeInviteFragment instance) {
    // Only the session store is injected here; any other fragment state is left untouched.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  // The recorded signature must match the real field, which has to be reachable from this package
  // for the assignment below.
  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment.sessionStore")
  public static void injectSessionStore(ManageOneTimeInviteFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
