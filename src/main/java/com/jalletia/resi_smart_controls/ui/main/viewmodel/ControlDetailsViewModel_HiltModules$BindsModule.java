/*
 * Contributes ControlDetailsViewModel to the string-keyed HiltViewModelMap in ViewModelComponent.
 * Its key is the fully qualified class name, and Hilt resolves view models by that name, so the
 * key has to match the class exactly.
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
public abstract class ControlDetailsViewModel_HiltModules$BindsModule {
  private ControlDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ControlDetailsViewModel vm);
}
