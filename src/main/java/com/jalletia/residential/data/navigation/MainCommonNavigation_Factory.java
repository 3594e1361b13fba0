/*
 * Hands out CommonNavigator objects for Dagger through one shared factory from create(). Each
 * get() call creates a new navigator through newInstance(), so callers never share an object
 * through this factory.
 */
package com.jalletia.residential.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.CommonNavigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainCommonNavigation_Factory implements Factory<CommonNavigator> {
  @Override
  public CommonNavigator get() {
    return newInstance();
  }

  public static MainCommonNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonNavigator newInstance() {
    return new CommonNavigator();
  }

  /**
   * This nested holder keeps construction of the single factory lazy until create() reads
   * INSTANCE. JVM class initialization makes that run exactly once.
   */
  public static final class InstanceHolder {
    public static final MainCommonNavigation_Factory INSTANCE = new MainCommonNavigation_Factory();
  }
}
