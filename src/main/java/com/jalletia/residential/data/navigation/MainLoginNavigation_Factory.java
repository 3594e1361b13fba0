/*
 * Produces AuthNavigator objects for Dagger. create() returns one shared factory, and get()
 * forwards to newInstance(), which constructs a new navigator on every call.
 */
package com.jalletia.residential.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.AuthNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainLoginNavigation_Factory implements Factory<AuthNavigator> {
  @Override
  public AuthNavigator get() {
    return newInstance();
  }

  public static MainLoginNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthNavigator newInstance() {
    return new AuthNavigator();
  }

  /**
   * The holder's static field is initialized once, on first use by create(), and class loading
   * guarantees the thread safety.
   */
  public static final class InstanceHolder {
    public static final MainLoginNavigation_Factory INSTANCE = new MainLoginNavigation_Factory();
  }
}
