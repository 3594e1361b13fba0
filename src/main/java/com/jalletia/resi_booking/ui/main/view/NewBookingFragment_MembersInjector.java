/*
 * Injects a NewBookingFragment with a SessionStore and a BookingNavigation. The constructor keeps
 * one provider for each, and injectMembers pulls a value from each in turn and writes it through a
 * static setter. create only wraps the constructor, and the setters can be used on their own to
 * set one field without the providers.
 */
package com.jalletia.resi_booking.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;
import bookingnavigation.BookingNavigation;

@QualifierMetadata
@DaggerGenerated
public final class NewBookingFragment_MembersInjector implements MembersInjector<NewBookingFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BookingNavigation> navigationProvider;

  public NewBookingFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider, Provider<BookingNavigation> navigationProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<NewBookingFragment> create(Provider<SessionStore> sessionStoreProvider, Provider<BookingNavigation> navigationProvider) {
    return new NewBookingFragment_MembersInjector(sessionStoreProvider, navigationProvider);
  }

  @Override
  public void injectMembers(NewBookingFragment instance) {
    // Each call to injectMembers pulls new values from both providers, session store first.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.NewBookingFragment.sessionStore")
  public static void injectSessionStore(NewBookingFragment instance, SessionStore sessionStore) {
    // Writes straight into the fragment's field, which therefore cannot be private.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.NewBookingFragment.navigation")
  public static void injectNavigation(NewBookingFragment instance, BookingNavigation navigation) {
    instance.navigation = navigation;
  }
}
