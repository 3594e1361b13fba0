/*
 * Adds VerifySubUserViewModel to Hilt's ViewModel multibinding map for ViewModelComponent, keyed
 * by its fully qualified class name.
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
public abstract class VerifySubUserViewModel_HiltModules$BindsModule {
  /**
   * Abstract with a private constructor, so no instance can be made; only its annotations are
   * used.
   */
  private VerifySubUserViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(VerifySubUserViewModel vm);
}
