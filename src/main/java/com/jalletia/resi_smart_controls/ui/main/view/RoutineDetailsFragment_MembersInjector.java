/*
 * Sets the sessionStore of RoutineDetailsFragment: injectMembers draws one store from the held
 * provider, and injectSessionStore assigns it to the fragment's field.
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
public final class RoutineDetailsFragment_MembersInjector implements MembersInjector<RoutineDetailsFragment> {
  /**
   * Read once for each injection, not at construction.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public RoutineDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<RoutineDetailsFragment> create(Provider<SessionStore> sessionStoreProvider) {
    // create only wraps the constructor, and each call builds a separate injector.
    return new RoutineDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsFragment instance) {
    // This must run before the fragment reads its lateinit sessionStore.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment.sessionStore")
  public static void injectSessionStore(RoutineDetailsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
