/*
 * Puts HandbookViewModel into the ViewModelComponent's string-keyed view model map, typed as a
 * plain ViewModel.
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
public abstract class HandbookViewModel_HiltModules$BindsModule {
  private HandbookViewModel_HiltModules$BindsModule() {
  }

  /**
   * Key must stay identical to the fully qualified class name, since that is what the map is
   * searched by.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.HandbookViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(HandbookViewModel vm);
}
