/*
 * Fills two fields of a BookingListFragment, sessionStore and config. injectMembers draws one
 * value from each provider per call and passes them to the static setters. Those setters can also
 * be called on their own to set a field from a value the caller already has.
 */
package com.jalletia.resi_booking.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.defaults.Constants;
import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
public final class BookingListFragment_MembersInjector implements MembersInjector<BookingListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Constants> configProvider;

  public BookingListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider, Provider<Constants> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<BookingListFragment> create(Provider<SessionStore> sessionStoreProvider, Provider<Constants> configProvider) {
    return new BookingListFragment_MembersInjector(sessionStoreProvider, configProvider);
  }

  @Override
  public void injectMembers(BookingListFragment instance) {
    // The session store is set before config; neither setter reads the other field, so the order
    // only decides which provider is asked first.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.BookingListFragment.sessionStore")
  public static void injectSessionStore(BookingListFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.BookingListFragment.config")
  public static void injectConfig(BookingListFragment instance, Constants config) {
    // Writes the field directly, so the field must stay visible to this package for the assignment
    // to compile.
    instance.config = config;
  }
}
