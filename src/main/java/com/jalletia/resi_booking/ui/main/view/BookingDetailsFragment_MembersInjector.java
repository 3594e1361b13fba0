/*
 * Writes the session store into a BookingDetailsFragment's sessionStore field. injectMembers draws
 * a value from the provider on each call. The static injectSessionStore takes a value directly, so
 * a caller that already holds a store can set the field without a provider.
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
public final class BookingDetailsFragment_MembersInjector implements MembersInjector<BookingDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public BookingDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<BookingDetailsFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new BookingDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(BookingDetailsFragment instance) {
    // A new get() runs on every injectMembers call; whether repeated calls yield the same store
    // depends on how the provider is bound.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.BookingDetailsFragment.sessionStore")
  public static void injectSessionStore(BookingDetailsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
