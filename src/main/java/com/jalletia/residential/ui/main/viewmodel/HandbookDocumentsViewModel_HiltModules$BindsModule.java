/*
 * Registers HandbookDocumentsViewModel in the ViewModelComponent's string-keyed view model map,
 * exposed only as a ViewModel.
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
public abstract class HandbookDocumentsViewModel_HiltModules$BindsModule {
  private HandbookDocumentsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key has to equal the fully qualified class name, because view models are fetched from the
   * map by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.HandbookDocumentsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(HandbookDocumentsViewModel vm);
}
