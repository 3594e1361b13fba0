/*
 * Fills the sessionStore field of a ControlDetailsFragment with a value from the SessionStore
 * provider given at construction. create and the constructor build the same injector, and
 * injectMembers pulls one value and routes it through the static injectSessionStore.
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
public final class ControlDetailsFragment_MembersInjector implements MembersInjector<ControlDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ControlDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ControlDetailsFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new ControlDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ControlDetailsFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * Assigns the field directly, so sessionStore must be visible to this package, and a null
   * argument is stored as it is.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment.sessionStore")
  public static void injectSessionStore(ControlDetailsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
