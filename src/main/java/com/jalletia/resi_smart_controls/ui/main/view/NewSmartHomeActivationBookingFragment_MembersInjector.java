/*
 * Gives NewSmartHomeActivationBookingFragment its SessionStore: injectMembers asks the held
 * provider for a store, and the static injectSessionStore writes it into the fragment's field.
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
public final class NewSmartHomeActivationBookingFragment_MembersInjector implements MembersInjector<NewSmartHomeActivationBookingFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NewSmartHomeActivationBookingFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Same as calling the constructor, but the return type is the MembersInjector interface.
   */
  public static MembersInjector<NewSmartHomeActivationBookingFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new NewSmartHomeActivationBookingFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NewSmartHomeActivationBookingFragment instance) {
    // One provider lookup for each injected fragment; the binding's scope decides whether
    // fragments share the store.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationBookingFragment.sessionStore")
  public static void injectSessionStore(NewSmartHomeActivationBookingFragment instance, SessionStore sessionStore) {
    // Being static, this lets a caller set the field with a store it already has, without a
    // provider.
    instance.sessionStore = sessionStore;
  }
}
