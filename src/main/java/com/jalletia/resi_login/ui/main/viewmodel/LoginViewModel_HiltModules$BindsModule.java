/*
 * Binds LoginViewModel into Hilt's ViewModel map within ViewModelComponent, under its fully
 * qualified class name, so Hilt can create it on request.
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
public abstract class LoginViewModel_HiltModules$BindsModule {
  /**
   * Abstract with a private constructor, so no instance can exist; only the binding annotations
   * matter.
   */
  private LoginViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(LoginViewModel vm);
}
