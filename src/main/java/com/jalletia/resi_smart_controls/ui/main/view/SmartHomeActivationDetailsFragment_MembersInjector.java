/*
 * Sets the single sessionStore field of a SmartHomeActivationDetailsFragment. The constructor or
 * create stores the provider, and each injectMembers call asks it for a value and passes that
 * value through injectSessionStore, which does the plain field assignment.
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
public final class SmartHomeActivationDetailsFragment_MembersInjector implements MembersInjector<SmartHomeActivationDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public SmartHomeActivationDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<SmartHomeActivationDetailsFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new SmartHomeActivationDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(SmartHomeActivationDetailsFragment instance) {
    // A fresh get() on each call means every injected fragment receives whatever the provider
    // returns at that moment, shared or new.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragment.sessionStore")
  public static void injectSessionStore(SmartHomeActivationDetailsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
