/*
 * Supplies AccessNavigator objects to Dagger. One shared factory comes from create(), and each
 * get() builds a new navigator through newInstance(), with nothing cached between calls.
 */
package com.jalletia.residential.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.AccessNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainAccessNavigation_Factory implements Factory<AccessNavigator> {
  @Override
  public AccessNavigator get() {
    return newInstance();
  }

  public static MainAccessNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessNavigator newInstance() {
    return new AccessNavigator();
  }

  /**
   * The holder class builds the single factory only when create() first reads INSTANCE, and JVM
   * class initialization makes that happen once across threads.
   */
  public static final class InstanceHolder {
    public static final MainAccessNavigation_Factory INSTANCE = new MainAccessNavigation_Factory();
  }
}
