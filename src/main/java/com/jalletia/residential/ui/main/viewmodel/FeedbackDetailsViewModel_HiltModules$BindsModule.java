/*
 * Adds FeedbackDetailsViewModel to the ViewModelComponent's string-keyed view model map, exposing
 * it only as a ViewModel.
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
public abstract class FeedbackDetailsViewModel_HiltModules$BindsModule {
  private FeedbackDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key must equal the class's fully qualified name, because view models are retrieved from
   * the map under that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.FeedbackDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(FeedbackDetailsViewModel vm);
}
