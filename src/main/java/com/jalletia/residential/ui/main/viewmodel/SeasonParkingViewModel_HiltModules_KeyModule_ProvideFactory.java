/*
 * Dagger Factory supplying SeasonParkingViewModel's fully qualified class name as a String. The
 * instance method get and static provide agree, and create returns one shared factory.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** The key of SeasonParkingViewModel in the view-model map (the activity component's set of view-model keys). */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built on the first call by the JVM's one-time initialisation of InstanceHolder;
    // no lock is involved.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Lookups go by class name, so moving or renaming the view model requires changing this string
    // to match.
    return "com.jalletia.residential.ui.main.viewmodel.SeasonParkingViewModel";
  }

  private static final class InstanceHolder {
    private static final SeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeasonParkingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
