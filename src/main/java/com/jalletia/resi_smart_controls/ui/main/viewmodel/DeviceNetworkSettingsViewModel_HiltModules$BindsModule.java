/*
 * Registers DeviceNetworkSettingsViewModel as a ViewModel map entry in ViewModelComponent. The
 * string key is the class's fully qualified name. The class is abstract with a private
 * constructor, so it is never instantiated; only its annotated binding method matters.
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
public abstract class DeviceNetworkSettingsViewModel_HiltModules$BindsModule {
  private DeviceNetworkSettingsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DeviceNetworkSettingsViewModel vm);
}
