/*
 * Registers DashboardViewModel in the ViewModelComponent's string-keyed view model map, exposed as
 * a plain ViewModel.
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
public abstract class DashboardViewModel_HiltModules$BindsModule {
  private DashboardViewModel_HiltModules$BindsModule() {
  }

  /**
   * The string key has to match the class's fully qualified name exactly, since that name is the
   * lookup key.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.DashboardViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DashboardViewModel vm);
}
