/*
 * Registers SignUpViewModel in Hilt's ViewModel map within ViewModelComponent, keyed by its fully
 * qualified class name, so Hilt can supply it.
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
public abstract class SignUpViewModel_HiltModules$BindsModule {
  /**
   * The class is abstract and the constructor private, so the module is never instantiated.
   */
  private SignUpViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SignUpViewModel vm);
}
