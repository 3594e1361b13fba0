/*
 * Places OtpViewModel into Hilt's ViewModel map in ViewModelComponent, keyed by its fully
 * qualified class name.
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
public abstract class OtpViewModel_HiltModules$BindsModule {
  private OtpViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(OtpViewModel vm);
}
