/*
 * Adds AddDevicesViewModel to ViewModelComponent's HiltViewModelMap-qualified map of ViewModel
 * bindings. The @Binds method has no body, so the entry simply exposes the view model as a
 * ViewModel under its fully qualified class name.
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
public abstract class AddDevicesViewModel_HiltModules$BindsModule {
  private AddDevicesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.AddDevicesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(AddDevicesViewModel vm);
}
