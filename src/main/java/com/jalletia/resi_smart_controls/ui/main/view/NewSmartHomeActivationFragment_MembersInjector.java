/*
 * Injects the sessionStore that NewSmartHomeActivationFragment reads in initObservers and submit:
 * injectMembers fetches a store from the provider, and injectSessionStore assigns it.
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
public final class NewSmartHomeActivationFragment_MembersInjector implements MembersInjector<NewSmartHomeActivationFragment> {
  /**
   * Held for this object's life and read only inside injectMembers.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public NewSmartHomeActivationFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<NewSmartHomeActivationFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new NewSmartHomeActivationFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NewSmartHomeActivationFragment instance) {
    // This must run before the fragment reads its lateinit sessionStore, or Kotlin throws
    // UninitializedPropertyAccessException.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragment.sessionStore")
  public static void injectSessionStore(NewSmartHomeActivationFragment instance, SessionStore sessionStore) {
    // This works because a lateinit property exposes its backing field with the property's own
    // visibility.
    instance.sessionStore = sessionStore;
  }
}
