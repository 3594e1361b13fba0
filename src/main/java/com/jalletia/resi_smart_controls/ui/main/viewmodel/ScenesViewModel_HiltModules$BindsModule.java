/*
 * Registers ScenesViewModel in Hilt's ViewModel map within the ViewModelComponent, so Hilt's
 * ViewModel factory can locate and build it by class name.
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

/** Module telling Hilt how to inject ScenesViewModel */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ScenesViewModel_HiltModules$BindsModule {
  /**
   * The private constructor keeps the module from being instantiated; it holds only the binding
   * declaration.
   */
  private ScenesViewModel_HiltModules$BindsModule() {}

  /**
   * The entry's key is the full class name; if the string stops matching the real class name,
   * lookups for this view model miss it.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ScenesViewModel vm);
}
