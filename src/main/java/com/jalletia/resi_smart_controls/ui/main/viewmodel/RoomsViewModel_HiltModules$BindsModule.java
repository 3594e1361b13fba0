/*
 * Registers RoomsViewModel in Hilt's ViewModel map inside the ViewModelComponent, so Hilt's
 * ViewModel factory can find and build it by class name.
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

/** Module telling Hilt how to inject RoomsViewModel */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class RoomsViewModel_HiltModules$BindsModule {
  /**
   * The private constructor stops anyone from creating the module; Dagger only reads its
   * annotations.
   */
  private RoomsViewModel_HiltModules$BindsModule() {}

  /**
   * Maps the class-name string key to the injected instance; if the key drifts from the real class
   * name, lookups by that name miss this entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RoomsViewModel vm);
}
