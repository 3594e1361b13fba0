/*
 * Binds EVChargingViewModel into the ViewModelComponent's string-keyed view model map under the
 * ViewModel base type.
 */
package com.jalletia.residential.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * This module is used to bind the {@link ViewModel} into the {@link HiltViewModelMap}.
 */
@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class EVChargingViewModel_HiltModules$BindsModule {
  private EVChargingViewModel_HiltModules$BindsModule() {
  }

  /**
   * Keep this key identical to the fully qualified class name, because the map is searched by that
   * name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.EVChargingViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(EVChargingViewModel vm);
}
