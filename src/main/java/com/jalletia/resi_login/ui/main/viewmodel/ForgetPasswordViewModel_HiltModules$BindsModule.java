/*
 * Registers ForgetPasswordViewModel in Hilt's ViewModel map for ViewModelComponent, keyed by its
 * fully qualified class name, so Hilt's view model factory can look it up.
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
public abstract class ForgetPasswordViewModel_HiltModules$BindsModule {
  private ForgetPasswordViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ForgetPasswordViewModel vm);
}
