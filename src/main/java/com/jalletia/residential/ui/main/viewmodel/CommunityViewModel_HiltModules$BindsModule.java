/*
 * Puts CommunityViewModel into the ViewModelComponent's string-keyed view model map, typed only as
 * the ViewModel base class.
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
public abstract class CommunityViewModel_HiltModules$BindsModule {
  private CommunityViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must stay equal to the fully qualified class name, because view models are looked up
   * under that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.CommunityViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(CommunityViewModel vm);
}
