/*
 * Adds AccountCreatedViewModel to Hilt's ViewModel multibinding map inside ViewModelComponent. The
 * entry is keyed by the class's fully qualified name, and Hilt's view model factory finds it under
 * that name.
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
public abstract class AccountCreatedViewModel_HiltModules$BindsModule {
  /**
   * The class is abstract and its constructor is private, so it cannot be instantiated; Dagger
   * reads only its annotations.
   */
  private AccountCreatedViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(AccountCreatedViewModel vm);
}
