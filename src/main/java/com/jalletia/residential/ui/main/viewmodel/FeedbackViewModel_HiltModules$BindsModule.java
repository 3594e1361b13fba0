/*
 * Places FeedbackViewModel in the ViewModelComponent's string-keyed view model map, typed as the
 * ViewModel base class.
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
public abstract class FeedbackViewModel_HiltModules$BindsModule {
  private FeedbackViewModel_HiltModules$BindsModule() {
  }

  /**
   * This string must stay the fully qualified class name, since lookups into the map use that
   * name.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.ui.main.viewmodel.FeedbackViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(FeedbackViewModel vm);
}
