/*
 * Binds ControlsViewModel into ViewModelComponent's map of ViewModel entries, keyed by its class
 * name under the HiltViewModelMap qualifier. Dagger rejects two entries with the same map key, so
 * each key must appear only once.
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
public abstract class ControlsViewModel_HiltModules$BindsModule {
  private ControlsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ControlsViewModel vm);
}
