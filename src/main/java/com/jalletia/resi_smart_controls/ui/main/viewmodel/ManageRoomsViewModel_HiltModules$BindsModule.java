/*
 * Puts ManageRoomsViewModel into the HiltViewModelMap of ViewModelComponent under its fully
 * qualified class name. Because the map is keyed by that string, renaming or moving the class also
 * requires the key to change.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class ManageRoomsViewModel_HiltModules$BindsModule {
  private ManageRoomsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ManageRoomsViewModel vm);
}
