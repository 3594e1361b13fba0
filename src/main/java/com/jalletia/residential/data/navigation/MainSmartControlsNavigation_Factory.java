/*
 * Supplies SmartControlsNavigator objects for Dagger through one factory shared by all create()
 * callers. Every get() delegates to newInstance() and returns a new navigator without caching any
 * previous one.
 */
package com.jalletia.residential.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.SmartControlsNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainSmartControlsNavigation_Factory implements Factory<SmartControlsNavigator> {
  @Override
  public SmartControlsNavigator get() {
    return newInstance();
  }

  public static MainSmartControlsNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmartControlsNavigator newInstance() {
    return new SmartControlsNavigator();
  }

  /**
   * This holder delays building the shared factory until create() first touches INSTANCE. JVM
   * class initialization then runs that construction exactly once, even under concurrent access.
   */
  public static final class InstanceHolder {
    public static final MainSmartControlsNavigation_Factory INSTANCE = new MainSmartControlsNavigation_Factory();
  }
}
