/*
 * Adds KeyCollectionDetailsViewModel to the ViewModelComponent's string-keyed view model map,
 * exposing it only through the ViewModel base type.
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
public abstract class KeyCollectionDetailsViewModel_HiltModules$BindsModule {
  private KeyCollectionDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * This key must match the fully qualified class name exactly, because view models are looked up
   * in the map under that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.KeyCollectionDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(KeyCollectionDetailsViewModel vm);
}
