/*
 * Adds SignUpDetailsViewModel to Hilt's ViewModel multibinding map for ViewModelComponent, using
 * its fully qualified class name as the key.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class SignUpDetailsViewModel_HiltModules$BindsModule {
  /**
   * Private constructor on an abstract class: the module can never be instantiated, and Dagger
   * uses only its declarations.
   */
  private SignUpDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SignUpDetailsViewModel vm);
}
