/*
 * Fills the two injected fields of a NewBookingDetailsFragment, its SessionStore and its
 * BookingNavigation, from providers handed over at construction. injectMembers asks each provider
 * for one value per call and passes it to the matching static setter, which assigns the field
 * directly. Those setters are public and static, so a caller that already holds a value can set
 * one field alone.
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
public final class NewBookingDetailsFragment_MembersInjector implements MembersInjector<NewBookingDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<BookingNavigation> navigationProvider;

  public NewBookingDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider, Provider<BookingNavigation> navigationProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<NewBookingDetailsFragment> create(Provider<SessionStore> sessionStoreProvider, Provider<BookingNavigation> navigationProvider) {
    return new NewBookingDetailsFragment_MembersInjector(sessionStoreProvider, navigationProvider);
  }

  @Override
  public void injectMembers(NewBookingDetailsFragment instance) {
    // The session store is set before navigation. Each get() returns whatever the provider's
    // binding gives, either a shared instance or a new one.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.NewBookingDetailsFragment.sessionStore")
  public static void injectSessionStore(NewBookingDetailsFragment instance, SessionStore sessionStore) {
    // Direct assignment requires the fragment's field to be non-private.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_booking.ui.main.view.NewBookingDetailsFragment.navigation")
  public static void injectNavigation(NewBookingDetailsFragment instance, BookingNavigation navigation) {
    instance.navigation = navigation;
  }
}
