/*
 * Puts RoutineDeviceViewModel into Hilt's ViewModel map for the ViewModelComponent, so Hilt's
 * ViewModel factory can resolve it by class name.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/** Module telling Hilt how to inject RoutineDeviceViewModel */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class RoutineDeviceViewModel_HiltModules$BindsModule {
  /**
   * Blocks instantiation, because the module is only a holder for the binding declaration.
   */
  private RoutineDeviceViewModel_HiltModules$BindsModule() {}

  /**
   * Declares the key-to-instance mapping; the key is the class's full name, and Hilt's lookups
   * fail if that name and this string differ.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RoutineDeviceViewModel vm);
}
