/*
 * Returns the fully qualified name of BaseActivityViewModel as its key in Hilt's view-model key
 * set. The factory is stateless, so create always gives back the single instance from the holder
 * class, and get returns what provide returns.
 */
package com.jalletia.resi_common.ui.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** The key of BaseActivityViewModel in the view-model map (the activity component's set of view-model keys). */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Tied to the view model's class name, so moving or renaming the class needs the same edit
    // here.
    return "com.jalletia.resi_common.ui.base.BaseActivityViewModel";
  }

  private static final class InstanceHolder {
    private static final BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
