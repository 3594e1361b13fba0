/*
 * Binds RoutinesViewModel into Hilt's ViewModel map in the ViewModelComponent, keyed by class
 * name, so it can be created when requested.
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

/** Module telling Hilt how to inject RoutinesViewModel */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class RoutinesViewModel_HiltModules$BindsModule {
  /**
   * The private constructor means the module cannot be instantiated; only its annotations matter.
   */
  private RoutinesViewModel_HiltModules$BindsModule() {}

  /**
   * The key string has to match the class's full name, since Hilt's ViewModel map is queried by
   * that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RoutinesViewModel vm);
}
