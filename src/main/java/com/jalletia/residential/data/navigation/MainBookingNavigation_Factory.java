/*
 * Provides BookingNavigator objects for Dagger. create() returns one shared factory, while get()
 * delegates to newInstance(), so every request receives a freshly constructed navigator.
 */
package com.jalletia.residential.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.BookingNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainBookingNavigation_Factory implements Factory<BookingNavigator> {
  @Override
  public BookingNavigator get() {
    return newInstance();
  }

  public static MainBookingNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookingNavigator newInstance() {
    return new BookingNavigator();
  }

  /**
   * INSTANCE is set during class initialization of this holder, which the JVM runs once, lazily
   * and thread-safely, on the first create() call.
   */
  public static final class InstanceHolder {
    public static final MainBookingNavigation_Factory INSTANCE = new MainBookingNavigation_Factory();
  }
}
