/*
 * Gives Dagger ProfileNavigator objects through a single shared factory from create(). Each get()
 * goes through newInstance(), so every request produces a distinct new navigator.
 */
package com.jalletia.residential.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.ProfileNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainProfileNavigation_Factory implements Factory<ProfileNavigator> {
  @Override
  public ProfileNavigator get() {
    return newInstance();
  }

  public static MainProfileNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileNavigator newInstance() {
    return new ProfileNavigator();
  }

  /**
   * The factory singleton lives in this holder, so it is built only when create() first reads
   * INSTANCE, and the JVM builds it once across threads.
   */
  public static final class InstanceHolder {
    public static final MainProfileNavigation_Factory INSTANCE = new MainProfileNavigation_Factory();
  }
}
