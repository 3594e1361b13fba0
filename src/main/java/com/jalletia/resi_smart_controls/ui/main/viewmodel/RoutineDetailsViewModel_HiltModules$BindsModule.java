/*
 * Adds RoutineDetailsViewModel to Hilt's ViewModel map in the ViewModelComponent, keyed by its
 * class name, so Hilt's ViewModel factory can create it on request.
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

/** Module telling Hilt how to inject RoutineDetailsViewModel */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class RoutineDetailsViewModel_HiltModules$BindsModule {
  /**
   * Private so the abstract module is never instantiated; it exists only to carry binding
   * annotations.
   */
  private RoutineDetailsViewModel_HiltModules$BindsModule() {}

  /**
   * The string key must equal the fully qualified class name, because Hilt's ViewModel map is
   * looked up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RoutineDetailsViewModel vm);
}
