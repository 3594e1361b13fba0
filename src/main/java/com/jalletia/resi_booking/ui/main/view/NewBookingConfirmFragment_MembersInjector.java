/*
 * Writes the session store into a NewBookingConfirmFragment's sessionStore field. injectMembers
 * obtains the store from the provider at each call and hands it to the static injectSessionStore.
 * That static method can also be called directly by code holding a store, with no provider
 * involved.
 */
package com.jalletia.resi_booking.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
public final class NewBookingConfirmFragment_MembersInjector implements MembersInjector<NewBookingConfirmFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NewBookingConfirmFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<NewBookingConfirmFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new NewBookingConfirmFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NewBookingConfirmFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.NewBookingConfirmFragment.sessionStore")
  public static void injectSessionStore(NewBookingConfirmFragment instance, SessionStore sessionStore) {
    // Assigns the field directly; it overwrites any store already set, and a null from the
    // provider would be stored as is.
    instance.sessionStore = sessionStore;
  }
}
