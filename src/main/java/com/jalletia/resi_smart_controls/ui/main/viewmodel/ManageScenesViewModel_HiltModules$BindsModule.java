/*
 * Contributes ManageScenesViewModel to ViewModelComponent's string-keyed ViewModel map, qualified
 * with HiltViewModelMap. A second entry with this key anywhere in the component would make the
 * Dagger graph fail to build.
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
public abstract class ManageScenesViewModel_HiltModules$BindsModule {
  private ManageScenesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ManageScenesViewModel vm);
}
